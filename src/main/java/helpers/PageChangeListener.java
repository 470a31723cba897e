package helpers;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import eldenex.bpmwI.bpmwnai.posteractivities.SetPosterBackgroundpagescreen_activity;

/**
 * Page listener of the background screen (kind 2): the tab of the shown page is selected.
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final SetPosterBackgroundpagescreen_activity activity;
    public final int kind;

    public PageChangeListener(SetPosterBackgroundpagescreen_activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        TabLayout.Tab tab = this.activity.tabLayout.getTabAt(position);
        if (tab != null && !tab.isSelected()) {
            tab.select();
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
