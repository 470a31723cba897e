/*
 * Drives the subscription paywall with a faked network and BillingClient's registerTestPurchase
 * and clearTestPurchases hooks. Creating PremiumActivity throws, so the purchase test fills its
 * sessionManager and billingClient fields by hand. It then lets PremiumBillingListener receive the
 * store's query answer. It checks the started InfoPremiumActivity, the stored and static premium
 * flags, and that a second query starts nothing. The last test checks which two texts
 * InfoPremiumActivity shows for its extras, and that its back button goes home.
 */
package gkds.skd.brabelio.main.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryPurchasesParams;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;


import app.brabelio.main.activities.MainCategoryActivity;
import app.premium.billing.PremiumBillingListener;
import eldenex.bpmwI.bpmwnai.cads.BaseApplication;
import gkds.skd.brabelio.R;
import prefs.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class PremiumActivityTest {
    /**
     * The application context, used both for the connectivity service and for a fresh
     * SessionManager that reads back what the paywall stored.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Gives the active network the internet capability on the shadow ConnectivityManager, for code
     * that checks connectivity through NetworkCapabilities. It has to run before the step that
     * does that check.
     */
    private void online() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
    }

    /**
     * Runs after every test, passed or failed, to undo what registerTestPurchase added.
     */
    @After
    public void forgetPurchases() {
        BillingClient.clearTestPurchases();
    }

    /**
     * Runs every task queued on the main looper. Billing callbacks posted to the main thread run
     * only when this is called.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void paywallFromHomeStopsAtItsViewCounter() {
        MainCategoryActivity home = Robolectric.buildActivity(MainCategoryActivity.class).setup().get();
        online();
        home.findViewById(R.id.lot_pro).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), next.getComponent().getClassName());
        // The paywall counts its view first, with a client whose base URL is a hidden string.
        assertThrows(IllegalArgumentException.class, () -> Robolectric.buildActivity(PremiumActivity.class, next).setup());
    }

    @Test
    public void ownedPurchaseIsAcknowledgedOnceAndGrantsPremium() {
        online();
        ActivityController<PremiumActivity> controller = Robolectric.buildActivity(PremiumActivity.class);
        // create() throws, but get() still returns the activity instance that buildActivity
        // constructed, with the fields set on the next lines still unset.
        assertThrows(IllegalArgumentException.class, controller::create);
        // The purchase rules from where the store hands its answers to the paywall's listener,
        // once the paywall has its session and a connected billing client.
        PremiumActivity paywall = controller.get();
        paywall.sessionManager = new SessionManager(paywall);
        // The listener given to the builder receives purchase updates; the one passed to
        // queryPurchasesAsync below receives the query result.
        paywall.billingClient = BillingClient.newBuilder(paywall).setListener(new PremiumBillingListener(paywall)).enablePendingPurchases().build();
        // Empty callbacks: the test does not wait on the setup result, and relies on idle() to let
        // the connection finish.
        paywall.billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
        idle();
        // Registers an owned subscription for product "poster_sub", so that the SUBS query below
        // returns it.
        BillingClient.registerTestPurchase("poster_sub", BillingClient.ProductType.SUBS);
        QueryPurchasesParams subscriptions = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build();
        paywall.billingClient.queryPurchasesAsync(subscriptions, new PremiumBillingListener(paywall));
        idle();

        Intent info = shadowOf(paywall).getNextStartedActivity();
        assertEquals(InfoPremiumActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("Subs", info.getStringExtra("from"));
        // A new SessionManager on the application context reads the stored flag. This shows the
        // flag was persisted and not only held by the paywall's own instance.
        assertTrue(new SessionManager(context).isPremium());
        assertTrue(BaseApplication.isPremium);
        // Acknowledged, so the next query grants nothing twice.
        paywall.billingClient.queryPurchasesAsync(subscriptions, new PremiumBillingListener(paywall));
        idle();
        // The first start was consumed by getNextStartedActivity above, so null here means the
        // second query started nothing.
        assertNull(shadowOf(paywall).getNextStartedActivity());
    }

    @Test
    public void premiumInfoShowsItsTwoTextsAndGoesHome() {
        InfoPremiumActivity info = Robolectric.buildActivity(InfoPremiumActivity.class,
                new Intent(context, InfoPremiumActivity.class).putExtra("from", "Subs")).setup().get();
        // With "from" set to "Subs" and no "back" extra, the screen thanks the user.
        assertEquals("Thank You", ((TextView) info.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("For Subscribing", ((TextView) info.findViewById(R.id.txt_msg)).getText().toString());
        // Back starts the home screen and finishes this one.
        info.findViewById(R.id.txt_back).performClick();
        assertEquals(MainCategoryActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        assertTrue(info.isFinishing());

        InfoPremiumActivity subscribed = Robolectric.buildActivity(InfoPremiumActivity.class,
                new Intent(context, InfoPremiumActivity.class).putExtra("from", "Subs").putExtra("back", "hide")).setup().get();
        // Adding "back" set to "hide" switches both texts to the already-subscribed message.
        assertEquals("Already", ((TextView) subscribed.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("Subscribed", ((TextView) subscribed.findViewById(R.id.txt_msg)).getText().toString());
    }
}
