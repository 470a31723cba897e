/*
 * Supplies ViewPager pages for the poster preview, one for each entry in the posterPaths list
 * passed in. Each page inflates itemview_pager and uses Glide to load its path into the image
 * view, center-cropped with 25-pixel rounded corners. Both the memory and disk caches are skipped,
 * so a file rewritten at the same path is read again. getItemPosition returns POSITION_NONE, which
 * makes notifyDataSetChanged rebuild every page, as the delete flow needs after removing a path.
 */
package app.poster.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import eldenex.bpmwI.bpmwnai.posteractivities.PosterPreviewpagescreen_activity;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import gkds.skd.brabelio.R;

import java.util.ArrayList;

public final class PosterPagerAdapter extends PagerAdapter {
    /**
     * getCount reads this list's size on each call, so a removal shows up after
     * notifyDataSetChanged.
     */
    public final ArrayList posterPaths;

    public final LayoutInflater inflater;

    public final PosterPreviewpagescreen_activity activity;
    public final boolean assertionsDisabled;

    public PosterPagerAdapter(PosterPreviewpagescreen_activity activity, ArrayList posterPaths) {
        this.activity = activity;
        // Because this is set to true, the null check in instantiateItem never throws.
        assertionsDisabled = true;
        this.posterPaths = posterPaths;
        inflater = activity.getLayoutInflater();
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int position, Object object) {
        viewGroup.removeView((View) object);
    }

    @Override
    public final int getCount() {
        return posterPaths.size();
    }

    @Override
    public final int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE.
        return -2;
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        View inflate = inflater.inflate(R.layout.itemview_pager, viewGroup, false);
        if (!assertionsDisabled && inflate == null) {
            throw new AssertionError();
        }
        PosterPreviewpagescreen_activity posterPreviewpagescreen_activity = activity;

        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(posterPreviewpagescreen_activity).load((String) posterPaths.get(i)).diskCacheStrategy(DiskCacheStrategy.NONE)).transform(new CenterCrop(), new RoundedCorners(25))).skipMemoryCache(true)).into((ImageView) inflate.findViewById(R.id.image));
        // Index 0 puts the page first in the container; the returned view is the key object that
        // isViewFromObject and destroyItem compare against.
        viewGroup.addView(inflate, 0);
        return inflate;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public final void startUpdate(ViewGroup container) {
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
    }
}
