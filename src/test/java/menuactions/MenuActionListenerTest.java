/*
 * Tests the home screen's "more" menu and where its items lead, using Robolectric activities and
 * shadows. openMenu clicks the more button and looks for the popup's list in the newest window;
 * choose clicks a menu entry chosen by its title. The tests check the menu's two entries, that
 * Privacy Policy starts an activity showing a bundled HTML asset whose Home button finishes it,
 * and that Rate Us shows the rating dialog.
 */
package menuactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.InputStream;
import java.util.List;

import app.brabelio.main.activities.MainCategoryActivity;
import app.brabelio.main.activities.PrivacyPolicyActivity;
import gkds.skd.brabelio.R;

/**
 * Each test builds a new MainCategoryActivity, so no menu state carries over from one test to the
 * next.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuActionListenerTest {

    /** Opens home's "more" menu: the popup's list is the last window added. */
    private static ListView openMenu(MainCategoryActivity home) {
        home.findViewById(R.id.iv_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The window manager's shadow records every view added as a window, and the popup was
        // added last.
        ShadowWindowManagerImpl windows = Shadow.extract(home.getSystemService(Context.WINDOW_SERVICE));
        List<View> views = windows.getViews();
        return findList(views.get(views.size() - 1));
    }

    private static void choose(MainCategoryActivity home, String title) {
        ListView list = openMenu(home);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(list.getAdapter().getItem(i).toString())) {
                // There is no row view to pass, so null is used, with position i and id i.
                list.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // A missing title fails the test here instead of silently clicking nothing.
        throw new AssertionError("no menu item " + title);
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The search is depth-first, and the first ListView found is returned.
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // Null means this subtree holds no ListView; only the caller at the top of the search can
        // end up with null overall.
        return null;
    }

    @Test
    public void moreMenuHoldsRatingAndPrivacyPolicyOnly() {
        MainCategoryActivity home = Robolectric.buildActivity(MainCategoryActivity.class).setup().get();
        // The support button stays hidden: the two older apps it looks for are hidden strings.
        assertEquals(View.GONE, home.findViewById(R.id.iv_support).getVisibility());

        ListView list = openMenu(home);
        // Exactly two entries: a third one in the menu would fail the test.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Rate Us", list.getAdapter().getItem(0).toString());
        assertEquals("Privacy Policy", list.getAdapter().getItem(1).toString());
    }

    @Test
    public void privacyPolicyShowsItsAssetPage() throws Exception {
        MainCategoryActivity home = Robolectric.buildActivity(MainCategoryActivity.class).setup().get();
        choose(home, "Privacy Policy");
        // The activity is not really started; the shadow keeps the intent so it can be checked and
        // passed on below.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), next.getComponent().getClassName());

        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, next).setup().get();
        assertEquals("file:///android_asset/PrivacyPolicy.html",
                shadowOf((WebView) policy.findViewById(R.id.wv_privacy)).getLastLoadedUrl());
        try (InputStream page = policy.getAssets().open("PrivacyPolicy.html")) {
            // read() returns -1 at end of stream, so a positive first byte shows the asset exists
            // and is not empty.
            assertTrue(page.read() > 0);
        }
        // Clicking the Home (up) item must finish the policy screen.
        shadowOf(policy).clickMenuItem(android.R.id.home);
        assertTrue(policy.isFinishing());
    }

    @Test
    public void rateUsOpensTheRatingDialog() {
        MainCategoryActivity home = Robolectric.buildActivity(MainCategoryActivity.class).setup().get();
        choose(home, "Rate Us");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // Opened by the user, so the dialog offers no "never".
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_never).getVisibility());
    }
}
