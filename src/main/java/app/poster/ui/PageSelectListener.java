/*
 * Keeps a ViewPager in step with a TabLayout by moving the pager to each selected tab's position.
 * Type 0 expects the target to be the background activity and uses its viewPager; any other type
 * expects the target to be the ViewPager itself. Reselecting and unselecting do nothing.
 */
package app.poster.ui;

import android.view.KeyEvent;

import androidx.viewpager.widget.ViewPager;

import eldenex.bpmwI.bpmwnai.posteractivities.SetPosterBackgroundpagescreen_activity;

import com.google.android.material.tabs.TabLayout;

public final class PageSelectListener
implements TabLayout.OnTabSelectedListener {
    public final int type;
    /**
     * KeyEvent.Callback is implemented by both activities and views, so one field can hold either
     * target; it is cast according to type.
     */
    public final KeyEvent.Callback target;

    public PageSelectListener(KeyEvent.Callback target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab pageChangeEvent) {
        int n = this.type;
        KeyEvent.Callback callback = this.target;
        switch (n) {
            case 0: {
                ((SetPosterBackgroundpagescreen_activity)callback).viewPager.setCurrentItem(pageChangeEvent.getPosition());
                return;
            }
            default: {
                ((ViewPager)callback).setCurrentItem(pageChangeEvent.getPosition());
                return;
            }
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
