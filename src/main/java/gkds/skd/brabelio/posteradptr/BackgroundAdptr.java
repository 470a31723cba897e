/*
 * Supplies a grid of square thumbnails from one of two drawable arrays in DataProviderUtils,
 * chosen by the type string given at construction. getCount and getView branch on the same string,
 * so the item count and the images shown come from the same array. Item views are recycled, and
 * their child views are cached in a ViewHolder kept in each view's tag.
 */
package gkds.skd.brabelio.posteradptr;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;

import gkds.skd.brabelio.R;
import gkds.skd.brabelio.classutils.DataProviderUtils;
import gkds.skd.brabelio.classutils.FramLay;
import gkds.skd.brabelio.classutils.ImgviewSquare;

public class BackgroundAdptr extends BaseAdapter {
    /**
     * Must be exactly "Background" or "Texture"; the match is case-sensitive, and any other value
     * gives an empty grid because getCount returns 0.
     */
    String type;
    private Context context;
    private Activity activity;
    LayoutInflater inflater;
    SharedPreferences.Editor editor;
    SharedPreferences prefs;

    public BackgroundAdptr(Activity activity, String type) {
        this.activity = activity;
        this.context = activity;
        this.type = type;
        this.inflater = LayoutInflater.from(activity);
        this.prefs = this.context.getSharedPreferences("MY_PREFS_NAME", 0);
        this.editor = this.context.getSharedPreferences("MY_PREFS_NAME", 0).edit();
    }

    @Override
    public int getCount() {
        if (this.type.equals("Background")) {
            return DataProviderUtils.postrbkgarr.length;
        }
        if (this.type.equals("Texture")) {
            return DataProviderUtils.txturarr.length;
        }
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View itemView;
        ViewHolder viewHolder;
        // A null view means there is nothing to recycle, so a new item is inflated and its
        // children are looked up once and stored in the tag. A recycled view reuses that holder.
        if (view == null) {
            itemView = LayoutInflater.from(this.context).inflate(R.layout.backgroundsubitem, null);
            viewHolder = new ViewHolder();
            viewHolder.root = itemView.findViewById(R.id.frmrtlay);
            viewHolder.mThumbnail = itemView.findViewById(R.id.imgsqre);
            itemView.setTag(viewHolder);
        } else {
            itemView = view;
            viewHolder = (ViewHolder) view.getTag();
        }
        if (this.type.equals("Background")) {
            // The array entry is boxed as an Integer, which Glide loads as a resource id.
            // thumbnail(0.1f) first shows a copy at a tenth of full size, and centerCrop fills the
            // square view.
            Glide.with(this.context).load(Integer.valueOf(DataProviderUtils.postrbkgarr[i])).thumbnail(0.1f).dontAnimate().centerCrop().into(viewHolder.mThumbnail);
        } else if (this.type.equals("Texture")) {
            Glide.with(this.context).load(Integer.valueOf(DataProviderUtils.txturarr[i])).thumbnail(0.1f).dontAnimate().centerCrop().into(viewHolder.mThumbnail);
        }
        return itemView;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Caches the item's child views so recycled items skip findViewById. root is filled in but not
     * read in this adapter.
     */
    public class ViewHolder {
        ImgviewSquare mThumbnail;
        FramLay root;
    }
}
