/*
 * Checks that the splash's billing check copies the store's subscription state into both the saved
 * SessionManager flag and BaseApplication.isPremium, clearing premium without a purchase and
 * setting it again once a subscription purchase is registered on BillingClient.
 */
package app.brabelio.main.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import eldenex.bpmwI.bpmwnai.cads.BaseApplication;
import prefs.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class SplashBillingCheckTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void forgetPurchases() {
        // Clears purchases registered by a test so the next test's billing check starts with none.
        BillingClient.clearTestPurchases();
    }

    @Test
    public void startKeepsPremiumInStepWithTheStoresSubscription() {
        // Premium is set locally but no purchase exists, so the start's check has to turn it off
        // in both places.
        new SessionManager(context).setPremium(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new SessionManager(context).isPremium());
        assertFalse(BaseApplication.isPremium);

        // With the subscription product registered, a second start must turn premium back on;
        // idle() runs the billing callbacks posted to the main looper.
        BillingClient.registerTestPurchase("poster_sub", BillingClient.ProductType.SUBS);
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new SessionManager(context).isPremium());
        assertTrue(BaseApplication.isPremium);
    }
}
