/*
 * Tests the rating dialog's prompting rules on top of the home screen. Automatic prompts (show
 * with true) come at most once a day, stop after Never or a low rating, and are skipped four times
 * after Later; a prompt the user asks for (show with false) still appears. prompt keeps the latest
 * dialog in last, and dayPasses edits the app_rater preferences to move time on between prompts.
 */
package app.rater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.brabelio.main.activities.MainCategoryActivity;
import gkds.skd.brabelio.R;

@RunWith(RobolectricTestRunner.class)
public class RatingDialogTest {
    private MainCategoryActivity home;
    private RatingDialog last;

    @Before
    public void openHome() {
        home = Robolectric.buildActivity(MainCategoryActivity.class).setup().get();
    }

    /** An automatic prompt, as the limits apply to it: true when it shows. */
    private boolean prompt() {
        // A new dialog for every prompt, so whatever limits carry over between prompts come from
        // the app_rater preferences.
        last = new RatingDialog(home, null);
        boolean shown = last.show(home, true);
        shadowOf(Looper.getMainLooper()).idle();
        return shown;
    }

    /** Moves the last prompt's time back by a day and a minute. */
    private void dayPasses() {
        // 86,460,000 ms is 24 hours (86,400,000) plus 60,000, just past the one-day limit; apply
        // updates the in-memory preferences at once, so the next prompt already sees the new time.
        home.getSharedPreferences("app_rater", Context.MODE_PRIVATE).edit()
                .putLong("launch_date_time", System.currentTimeMillis() - 86_460_000L).apply();
    }

    private static void rate(RatingDialog dialog, int stars) {
        View bar = dialog.ratingBar;
        // x is the middle of the wanted star on a bar split into five equal parts: for 2 stars on
        // a 500 px bar, (2 - 0.5) * 500 / 5 = 150.
        float x = (stars - 0.5f) * bar.getWidth() / 5;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point set the rating as a tap does.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 10, 0));
    }

    @Test
    public void automaticPromptShowsAtMostOnceADay() {
        assertTrue(prompt());
        // A second automatic prompt on the same day is refused.
        assertFalse(prompt());
        dayPasses();
        assertTrue(prompt());
        assertEquals(View.VISIBLE, last.neverButton.getVisibility());
    }

    @Test
    public void neverStopsAutomaticPromptsButNotTheUsersRequest() {
        prompt();
        RatingDialog dialog = last;
        dialog.neverButton.performClick();
        assertFalse(dialog.dialog.isShowing());
        dayPasses();
        assertFalse(prompt());
        assertTrue(new RatingDialog(home, null).show(home, false));
    }

    @Test
    public void laterSkipsFourAutomaticPromptsThenShowsAgain() {
        prompt();
        RatingDialog dialog = last;
        dialog.laterButton.performClick();
        assertFalse(dialog.dialog.isShowing());
        // Four automatic prompts, each a day apart, are refused after Later; the fifth one shows.
        for (int i = 0; i < 4; i++) {
            dayPasses();
            assertFalse(prompt());
        }
        dayPasses();
        assertTrue(prompt());
    }

    @Test
    public void fewStarsAskForFeedbackAndEndAutomaticPrompts() {
        prompt();
        RatingDialog dialog = last;
        rate(dialog, 2);
        // The rating field holds the stars set by the touch.
        assertEquals(2f, dialog.rating, 0f);
        dialog.rateButton.performClick();
        assertEquals(View.VISIBLE, dialog.feedbackView.getVisibility());
        assertEquals(View.VISIBLE, dialog.closeLayout.getVisibility());
        dialog.closeButton.performClick();
        assertFalse(dialog.dialog.isShowing());
        dayPasses();
        // After a low rating and the feedback step, automatic prompts stay off even a day later.
        assertFalse(prompt());
    }

    @Test
    public void manyStarsCloseTheDialogWhenPlayReviewIsUnavailable() {
        RatingDialog dialog = new RatingDialog(home, null);
        assertTrue(dialog.show(home, false));
        shadowOf(Looper.getMainLooper()).idle();
        rate(dialog, 5);
        dialog.rateButton.performClick();
        assertFalse(dialog.dialog.isShowing());
        // The bar is reset to zero when a high rating closes the dialog.
        assertEquals(0f, dialog.ratingBar.getRating(), 0f);
        // A good rating does not count as rated: only low ratings raise rate_count.
        assertEquals(1, home.getSharedPreferences("app_rater", Context.MODE_PRIVATE).getInt("rate_count", 1));
    }
}
