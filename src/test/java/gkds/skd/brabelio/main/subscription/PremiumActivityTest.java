package gkds.skd.brabelio.main.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.ArrayList;

import app.brabelio.main.activities.MainCategoryActivity;
import app.brabelio.main.activities.TemplatePreviewBeforeEditActivity;
import brabelio.main.models.TemplateModel;
import eldenex.bpmwI.bpmwnai.cads.BaseApplication;
import gkds.skd.brabelio.R;
import prefs.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class PremiumActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private void online() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
    }

    @After
    public void forgetPurchases() {
        BillingClient.clearTestPurchases();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String snackbarText(PremiumActivity paywall) {
        TextView text = paywall.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    private static PremiumActivity open(Intent intent) {
        PremiumActivity paywall = Robolectric.buildActivity(PremiumActivity.class, intent).setup().get();
        idle();
        return paywall;
    }

    @Test
    public void paywallFromHomeShowsPlansAndAnswersUnpaid() {
        MainCategoryActivity home = Robolectric.buildActivity(MainCategoryActivity.class).setup().get();
        online();
        home.findViewById(R.id.lot_pro).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), next.getComponent().getClassName());
        PremiumActivity paywall = open(next);

        assertEquals("$2.99", paywall.monthlyPrice.getText().toString());
        assertEquals("$9.99", paywall.lifetimePrice.getText().toString());
        View monthly = paywall.findViewById(R.id.monthly);
        View lifetime = paywall.findViewById(R.id.lifetime);
        assertTrue(monthly.isSelected());
        lifetime.performClick();
        assertTrue(lifetime.isSelected());
        assertFalse(monthly.isSelected());

        ShadowLog.clear();
        paywall.continueView.performClick();
        idle();
        assertTrue(ShadowLog.getLogsForTag("pro").stream().anyMatch(l -> l.msg.contains("user cancelling the purchase flow")));
        assertNull(shadowOf(paywall).getNextStartedActivity());

        paywall.restoreView.performClick();
        idle();
        assertEquals("Oops, No purchase found.", snackbarText(paywall));
        assertFalse(new SessionManager(paywall).isPremium());
        assertNull(shadowOf(paywall).getNextStartedActivity());

        paywall.cancelButton.performClick();
        assertTrue(paywall.isFinishing());
    }

    @Test
    public void restoreFindsTheStoresPurchaseAndUnlocksPremiumTemplate() {
        online();
        TemplateModel.Alldata template = new com.google.gson.Gson().fromJson(
                "{\"template_id\":\"7\",\"template_premium\":\"1\",\"template_url\":\"http://localhost:8080/t7.png\"}",
                TemplateModel.Alldata.class);
        Intent previewIntent = new Intent(context, TemplatePreviewBeforeEditActivity.class)
                .putExtra("category_name", "Sale")
                .putParcelableArrayListExtra("category_data", new ArrayList<>())
                .putExtra("template_data", template);
        ActivityController<TemplatePreviewBeforeEditActivity> previewController =
                Robolectric.buildActivity(TemplatePreviewBeforeEditActivity.class, previewIntent).setup();
        TemplatePreviewBeforeEditActivity preview = previewController.get();
        TextView button = preview.findViewById(R.id.btn_edit);
        assertEquals("Buy Premium", button.getText().toString());
        button.performClick();
        Intent next = shadowOf(preview).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), next.getComponent().getClassName());

        BillingClient.registerTestPurchase("poster_sub", BillingClient.ProductType.SUBS);
        PremiumActivity paywall = open(next);
        paywall.restoreView.performClick();
        idle();

        assertEquals("Successfully restored", snackbarText(paywall));
        Intent info = shadowOf(paywall).getNextStartedActivity();
        assertEquals(InfoPremiumActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("Subs", info.getStringExtra("from"));
        assertTrue(new SessionManager(paywall).isPremium());
        assertTrue(BaseApplication.isPremium);

        previewController.pause().resume();
        assertEquals("Use Template", button.getText().toString());
        assertEquals(View.GONE, preview.findViewById(R.id.cl_premium).getVisibility());
    }

    @Test
    public void ownedPurchaseIsAcknowledgedWhenThePaywallResumes() {
        online();
        BillingClient.registerTestPurchase("poster_sub", BillingClient.ProductType.SUBS);
        ActivityController<PremiumActivity> controller =
                Robolectric.buildActivity(PremiumActivity.class).setup();
        idle();
        assertFalse(new SessionManager(context).isPremium());

        controller.pause().resume();
        idle();

        Intent info = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(InfoPremiumActivity.class.getName(), info.getComponent().getClassName());
        assertTrue(new SessionManager(context).isPremium());
        // Acknowledged, so the next resume grants nothing twice.
        controller.pause().resume();
        idle();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void premiumInfoShowsItsTwoTextsAndGoesHome() {
        InfoPremiumActivity info = Robolectric.buildActivity(InfoPremiumActivity.class,
                new Intent(context, InfoPremiumActivity.class).putExtra("from", "Subs")).setup().get();
        assertEquals("Thank You", ((TextView) info.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("For Subscribing", ((TextView) info.findViewById(R.id.txt_msg)).getText().toString());
        info.findViewById(R.id.txt_back).performClick();
        assertEquals(MainCategoryActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        assertTrue(info.isFinishing());

        InfoPremiumActivity subscribed = Robolectric.buildActivity(InfoPremiumActivity.class,
                new Intent(context, InfoPremiumActivity.class).putExtra("from", "Subs").putExtra("back", "hide")).setup().get();
        assertEquals("Already", ((TextView) subscribed.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("Subscribed", ((TextView) subscribed.findViewById(R.id.txt_msg)).getText().toString());
    }
}
