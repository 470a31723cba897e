package preview;

import androidx.viewpager.widget.ViewPager;

import eldenex.bpmwI.bpmwnai.posteractivities.PosterPreviewpagescreen_activity;

/**
 * Page listener of the saved-poster viewer (kind 1): the shown page becomes the current position,
 * which an edit returns to.
 */
public final class ThumbnailAdapter implements ViewPager.OnPageChangeListener {
    public final PosterPreviewpagescreen_activity activity;
    public final int kind;

    public ThumbnailAdapter(PosterPreviewpagescreen_activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        this.activity.currentPosition = position;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
