/*
 * Keeps screen state in step with a ViewPager by casting activity according to kind inside
 * onPageSelected, the only callback that acts. The scroll and scroll-state callbacks are empty.
 */
package helpers;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import eldenex.bpmwI.bpmwnai.posteractivities.PosterPreviewpagescreen_activity;
import eldenex.bpmwI.bpmwnai.posteractivities.SetPosterBackgroundpagescreen_activity;

/**
 * Page listener whose kind picks the pager: 1, the saved-poster viewer, whose shown page becomes the
 * current position that an edit returns to; 2, the background screen, whose shown page's tab is selected.
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final Object activity;
    public final int kind;

    public PageChangeListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        switch (this.kind) {
            case 1:
                ((PosterPreviewpagescreen_activity) this.activity).currentPosition = position;
                return;
            // Every kind other than 1 takes this branch, so activity must then be the background
            // screen.
            default:
                TabLayout.Tab tab = ((SetPosterBackgroundpagescreen_activity) this.activity).tabLayout.getTabAt(position);
                // getTabAt returns null for a position that has no tab. Skipping a tab that is
                // already selected avoids the tab's reselect callback.
                if (tab != null && !tab.isSelected()) {
                    tab.select();
                }
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
