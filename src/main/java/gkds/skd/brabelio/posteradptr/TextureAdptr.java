/*
 * Feeds a RecyclerView with thumbnails from one of two drawable arrays in DataProviderUtils,
 * picked by the lowercase type string "background" or "texture". getItemCount and onBindViewHolder
 * branch on the same string, so the row count and the image source agree. Every bound image view
 * gets the one shared click listener, plus a tag pointing to its own holder, which lets the
 * listener tell which row was tapped.
 */
package gkds.skd.brabelio.posteradptr;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import gkds.skd.brabelio.R;
import gkds.skd.brabelio.classutils.DataProviderUtils;

public class TextureAdptr extends RecyclerView.Adapter<ReclyDataHolder> {
    Activity activity;
    LayoutInflater inflater;
    View.OnClickListener clickListener;
    /**
     * Case-sensitive: "Background" gives zero rows here, whereas BackgroundAdptr needs that
     * capitalized form.
     */
    String type;

    public TextureAdptr(Activity activity, String type) {
        View.OnClickListener onClickListener = new TextureClickListener();
        this.clickListener = onClickListener;
        this.activity = activity;
        this.type = type;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public ReclyDataHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false applies the parent's layout params and leaves
        // attaching the row to the RecyclerView.
        return new ReclyDataHolder(this.inflater.inflate(R.layout.teturesubitem, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ReclyDataHolder reclyDataHolder, int i) {
        if (this.type.equals("background")) {
            // An IllegalArgumentException from Glide is logged instead of failing the bind. The
            // logged tag is the holder set by an earlier bind, or null on the first bind.
            try {
                Glide.with(this.activity).load(Integer.valueOf(DataProviderUtils.postrbkgarr[i])).thumbnail(0.1f).dontAnimate().centerCrop().into(reclyDataHolder.imageView);
            } catch (IllegalArgumentException e) {
                Log.wtf("Glide-tag", reclyDataHolder.imageView.getTag() + "");
            }
        } else if (this.type.equals("texture")) {
            try {
                Glide.with(this.activity).load(Integer.valueOf(DataProviderUtils.txturarr[i])).thumbnail(0.1f).dontAnimate().centerCrop().into(reclyDataHolder.imageView);
            } catch (IllegalArgumentException e) {
                Log.wtf("Glide-tag", reclyDataHolder.imageView.getTag() + "");
            }
        }
        // The listener is shared by all rows; the tag set next is what ties a tapped view back to
        // its own holder.
        reclyDataHolder.imageView.setOnClickListener(this.clickListener);
        reclyDataHolder.imageView.setTag(reclyDataHolder);
    }

    @Override
    public int getItemCount() {
        if (this.type.equals("background")) {
            return DataProviderUtils.postrbkgarr.length;
        }
        if (this.type.equals("texture")) {
            return DataProviderUtils.txturarr.length;
        }
        return 0;
    }

    class TextureClickListener implements View.OnClickListener {
        TextureClickListener() {
        }

        @Override
        public void onClick(View view) {
            // Relies on the tag set in onBindViewHolder, so only bound views can reach this
            // listener with a usable holder.
            ReclyDataHolder reclyDataHolder = (ReclyDataHolder) view.getTag();
            reclyDataHolder.getPosition();
            TextureAdptr.this.type.equals("texture");
        }
    }
}
