package app.poster.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import eldenex.bpmwI.bpmwnai.posteractivities.PosterPreviewpagescreen_activity;

import cache.DiskCacheMode;
import com.bumptech.glide.b_2;
import com.bumptech.glide.n_2;
import gkds.skd.brabelio.R;
import pager.BasePagerAdapter;
import transforms.CenterCropTransform;
import transforms.RoundedCornersTransform;

import java.util.ArrayList;

/**
 * Pager over the poster image paths; the list is shared with the activity, so removals there show
 * up after notifyDataSetChanged.
 */
public final class PosterPagerAdapter extends BasePagerAdapter {
    public final ArrayList posterPaths;

    public final LayoutInflater inflater;

    public final PosterPreviewpagescreen_activity activity;
    public final boolean assertionsDisabled;

    public PosterPagerAdapter(PosterPreviewpagescreen_activity activity, ArrayList posterPaths) {
        this.activity = activity;
        assertionsDisabled = true;
        this.posterPaths = posterPaths;
        inflater = activity.getLayoutInflater();
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, Object object) {
        viewGroup.removeView((View) object);
    }

    @Override
    public final int getCount() {
        return posterPaths.size();
    }

    @Override
    public final int getItemPosition() {
        // Returning POSITION_NONE (-2) forces every page to be rebuilt on notifyDataSetChanged, so
        // deleted posters do not linger.
        return -2;
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        View inflate = inflater.inflate(R.layout.itemview_pager, viewGroup, false);
        // assertionsDisabled is always true, so this check never runs.
        if (!assertionsDisabled && inflate == null) {
            throw new AssertionError();
        }
        PosterPreviewpagescreen_activity posterPreviewpagescreen_activity = activity;

        ((n_2) ((n_2) ((n_2) b_2.b(posterPreviewpagescreen_activity).c(posterPreviewpagescreen_activity).s((String) posterPaths.get(i)).g(DiskCacheMode.PRESET)).L(new CenterCropTransform(), new RoundedCornersTransform(25))).E()).T((ImageView) inflate.findViewById(R.id.image));
        // Pages are inserted at index 0; ViewPager positions them by layout params, not by child
        // order.
        viewGroup.addView(inflate, 0);
        return inflate;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public final void startUpdate() {
    }

    @Override
    public final void finishUpdate() {
    }
}
