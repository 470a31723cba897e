/*
 * Presents the premium paywall with a monthly plan and a lifetime plan, built on the Play Billing
 * library. onCreate binds the views, paints gradient text, preselects the monthly plan, and
 * creates a BillingClient only when the connectivity check passes. Purchase updates, connection
 * state and purchase queries all go to PremiumBillingListener instances, and acknowledgements go
 * to PremiumSubscriptionCallback; each of these receives this activity. onResume queries
 * subscription purchases again whenever a client exists. The views, the product lists and the
 * client are public fields, so code holding the activity can reach them.
 */
package gkds.skd.brabelio.main.subscription;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import analytics.AnalyticsHelper;

import app.connectivity.ConnectivityCheck;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;

import gkds.skd.brabelio.R;

import app.premium.billing.PremiumSubscriptionCallback;
import app.premium.billing.PremiumBackListener;
import app.premium.billing.PremiumBillingStarter;
import app.premium.billing.PlanSelectListener;
import app.premium.billing.PlanDeselectListener;
import app.premium.billing.PlanClickListener;
import app.premium.billing.PremiumBillingListener;

import prefs.SessionManager;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PremiumActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    public PremiumActivity activityInstance;
    public BillingClient billingClient;
    public ImageView cancelButton;
    public TextView continueView;
    public SessionManager sessionManager;
    public TextView lifetimeDiscountPercent;
    public TextView lifetimeDiscountPrice;
    public TextView lifetimePrice;
    public TextView lifetimeTextView;
    public ConstraintLayout mainLayout;
    public TextView monthlyDiscountPercent;
    public TextView monthlyDiscountPrice;
    public TextView monthlyPrice;
    public TextView monthlyTextView;
    public ArrayList<ProductDetails> productList;
    public List<ProductDetails.SubscriptionOfferDetails> purchaseList;
    public TextView restoreView;
    /**
     * Nothing in this class assigns it, so it holds Java's default 0 until other code sets it.
     */
    public int selectedPlan;
    public ArrayList<ProductDetails> subscriptionList;

    /**
     * Parses with US number rules, so "1,299.50" gives 1299.5, and "12.99 USD" gives 12.99 because
     * only the leading number is read. Text such as "$12.99" makes parse throw ParseException; the
     * fallback then calls Float.valueOf, which throws NumberFormatException for that input. The
     * getClass call only has the effect of throwing a NullPointerException when the activity is
     * null.
     */
    public static Float parseLocalizedFloat(PremiumActivity premiumActivity, String str) {
        premiumActivity.getClass();
        NumberFormat instance = NumberFormat.getInstance(Locale.US);
        try {
            float floatValue = instance.parse(str).floatValue();
            Log.e("getValueFloat", "getValueFloat: " + floatValue);
            return Float.valueOf(floatValue);
        } catch (ParseException e) {
            e.printStackTrace();
            return Float.valueOf(str);
        }
    }

    /**
     * Finishing here means that leaving the info screen does not bring the user back to the
     * paywall, and the "from" extra satisfies the info screen's read of that key.
     */
    public static void startInfoActivity(PremiumActivity premiumActivity, String str) {
        premiumActivity.getClass();
        Intent intent = new Intent(premiumActivity, InfoPremiumActivity.class);
        intent.putExtra("from", str);
        premiumActivity.startActivity(intent);
        premiumActivity.finish();
    }

    /**
     * The gradient spans from x 0 to the text's current measured width and diagonally down to the
     * text size. CLAMP repeats the end colours past those bounds. Because the width is measured at
     * call time, the TextView must already hold its final text.
     */
    public static void applyGradientText(TextView textView, String str, String str2) {
        Paint paint = textView.getPaint();
        float measureText = paint.measureText(textView.getText().toString());
        int[] iArr = {Color.parseColor(str), Color.parseColor(str2)};
        Shader linearGradient = new LinearGradient(0.0f, 0.0f, measureText, textView.getTextSize(), iArr, (float[]) null, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
    }

    /**
     * activityInstance has to be assigned before this runs, as onCreate does, or the builder guard
     * throws. Two separate PremiumBillingListener instances are used: one receives purchase
     * updates and the other receives the connection result.
     */
    public final void initBillingClient() {
        PremiumActivity activity = this.activityInstance;
        PremiumBillingListener purchasesListener = new PremiumBillingListener(this);
        if (activity == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        this.billingClient = BillingClient.newBuilder(activity).setListener(purchasesListener).enablePendingPurchases().build();
        // startConnection is asynchronous, so the client is not ready for queries when this method
        // returns; readiness is reported to the listener passed here.
        this.billingClient.startConnection(new PremiumBillingListener(this));
    }

    // Acknowledges the purchase, which a subscription or a lifetime product needs (consuming would
    // use up a lifetime product); the callback grants premium when the store confirms.
    public final void acknowledgePurchase(Purchase purchase) {
        // The purchase token is the only identifier the store needs to acknowledge this purchase.
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
        this.billingClient.acknowledgePurchase(params, new PremiumSubscriptionCallback(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // billingClient stays null when the connectivity check in onCreate failed, so in that case
        // resuming runs no query. Only the SUBS product type is queried here.
        if (this.billingClient != null) {
            QueryPurchasesParams queryParams = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build();
            this.billingClient.queryPurchasesAsync(queryParams, new PremiumBillingListener(this));
        }
    }

    @Override
    public final void onBackPressed() {
        AnalyticsHelper.logEvent("increase_premium_close_click");
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_subscribe);
        AnalyticsHelper.logEvent("increase_premium_view");
        new Handler();
        // This must come before initBillingClient further down, which rejects a null
        // activityInstance.
        this.activityInstance = this;
        this.sessionManager = new SessionManager(this);
        this.productList = new ArrayList();
        this.subscriptionList = new ArrayList();
        this.purchaseList = new ArrayList();
        this.mainLayout = (ConstraintLayout) findViewById(R.id.main);
        this.cancelButton = (ImageView) findViewById(R.id.cancel);
        this.restoreView = (TextView) findViewById(R.id.restore);
        this.continueView = (TextView) findViewById(R.id.txt_continue);
        applyGradientText(this.restoreView, "#DC3BEA", "#772BC3");
        applyGradientText((TextView) findViewById(R.id.p_p_l_d_p_off), "#FF7B00", "#FF00C3");
        applyGradientText((TextView) findViewById(R.id.p_p_m_d_p_off), "#B935DC", "#9E30D2");
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.monthly);
        LinearLayout linearLayout2 = (LinearLayout) findViewById(R.id.lifetime);
        // The monthly plan starts out selected; the plan listeners below receive both layouts to
        // switch this state.
        linearLayout.setSelected(true);
        this.monthlyTextView = (TextView) findViewById(R.id.text_monthly);
        this.monthlyPrice = (TextView) findViewById(R.id.product_price_monthly);
        this.monthlyDiscountPrice = (TextView) findViewById(R.id.product_price_monthly_discount);
        this.monthlyDiscountPercent = (TextView) findViewById(R.id.product_price_monthly_discount_percentage);
        this.lifetimeTextView = (TextView) findViewById(R.id.text_lifetime);
        this.lifetimePrice = (TextView) findViewById(R.id.product_price_lifetime);
        this.lifetimeDiscountPrice = (TextView) findViewById(R.id.product_price_lifetime_discount);
        this.lifetimeDiscountPercent = (TextView) findViewById(R.id.product_price_lifetime_discount_percentage);
        // The check takes a PremiumSubscriptionCallback, and the billing client is built only when
        // the check returns true.
        if (ConnectivityCheck.check(this, false, new PremiumSubscriptionCallback(this))) {
            initBillingClient();
        }
        this.cancelButton.setOnClickListener(new PremiumBackListener(this));
        this.restoreView.setOnClickListener(new PremiumBillingStarter(this));
        // The continue handler is given the monthly layout along with the activity.
        this.continueView.setOnClickListener(new PlanClickListener(this, linearLayout));
        linearLayout.setOnClickListener(new PlanSelectListener(linearLayout, linearLayout2));
        linearLayout2.setOnClickListener(new PlanDeselectListener(linearLayout, linearLayout2));
    }
}
