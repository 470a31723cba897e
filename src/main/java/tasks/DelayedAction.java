/*
 * run() switches on kind and casts target to the type that kind expects, so a mismatched pair
 * throws ClassCastException. Kinds other than 8, 9 and 10 do nothing. Each step touches views, so
 * it must run on the UI thread.
 */
package tasks;

import com.google.android.material.tabs.TabLayout;

import eldenex.bpmwI.bpmwnai.posteractivities.SetPosterBackgroundpagescreen_activity;
import eldenex.bpmwI.bpmwnai.posteractivities.UserImageCroppagescreen_activity;

import gkds.skd.miritix.activities.PosterEditActivity;
import gkds.skd.miritix.backgrounds.BackgroundByCategoryFragment;
import gkds.skd.miritix.fontfamily.FontSearchFragment;

/**
 * One Runnable class for several screens' delayed steps; kind picks the step and target is what it
 * acts on. 9 with a BackgroundByCategoryFragment: the background search sheet's back, run after
 * the keyboard has hidden; 9 with the poster crop screen: its crop ratio. 10: the same back for the
 * font search sheet. 8: the background screen's first tab.
 */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 9:
                // Kind 9 is also posted by UserImageCroppagescreen_activity; the target tells the
                // two apart.
                if (this.target instanceof BackgroundByCategoryFragment) {
                    ((BackgroundByCategoryFragment) this.target).hostActivity.hideLoading();
                } else {
                    // The crop frame of the poster crop screen is locked to its "w:h" ratio.
                    UserImageCroppagescreen_activity cropScreen = (UserImageCroppagescreen_activity) this.target;
                    // ratio must be two integers joined by a colon: "4:5" gives sides 4 and 5. A
                    // missing colon throws ArrayIndexOutOfBoundsException, and a non-number throws
                    // NumberFormatException.
                    String[] sides = cropScreen.ratio.split(":");
                    cropScreen.cropView.setFixedAspectRatio(true);
                    cropScreen.cropView.setAspectRatio(Integer.parseInt(sides[0]), Integer.parseInt(sides[1]));
                }
                return;
            // The target must be a FontSearchFragment whose context is the PosterEditActivity.
            case 10:
                // Back to the font sheet under the search sheet (its listeners' onLoaded is empty).
                PosterEditActivity.openStickerSheet((PosterEditActivity) ((FontSearchFragment) this.target).context);
                return;
            case 8:
                // The background screen opens on its first tab once the tabs are laid out.
                TabLayout.Tab firstTab = ((SetPosterBackgroundpagescreen_activity) this.target).tabLayout.getTabAt(0);
                // getTabAt returns null when there is no tab at index 0; then nothing is selected.
                if (firstTab != null) {
                    firstTab.select();
                }
                return;
            // Unknown kinds return without doing anything rather than failing.
            default:
                return;
        }
    }
}
