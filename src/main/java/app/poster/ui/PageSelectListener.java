package app.poster.ui;

import android.view.KeyEvent;

import androidx.viewpager.widget.ViewPager;

import eldenex.bpmwI.bpmwnai.posteractivities.SetPosterBackgroundpagescreen_activity;

import pager.PagerChangeListener;
import pager.PageChangeEvent;

/**
 * Forwards a selected tab position to a pager; type 0 expects the background activity as target,
 * any other type a ViewPager, and a mismatched target throws ClassCastException.
 */
public final class PageSelectListener
implements PagerChangeListener {
    public final int type;
    public final KeyEvent.Callback target;

    public PageSelectListener(KeyEvent.Callback target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onPageStart() {
    }

    @Override
    public final void onPageSelected(PageChangeEvent pageChangeEvent) {
        int n = this.type;
        KeyEvent.Callback callback = this.target;
        switch (n) {
            case 0: {
                ((SetPosterBackgroundpagescreen_activity)callback).viewPager.setCurrentItem(pageChangeEvent.position);
                return;
            }
            default: {
                ((ViewPager)callback).setCurrentItem(pageChangeEvent.position);
                return;
            }
        }
    }

    @Override
    public final void onPageEnd() {
    }
}
