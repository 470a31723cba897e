/*
 * Lists filter previews as thumbnails with names. The fields context, items and state are assigned
 * from outside. Each bound row gets a ThumbnailClickListener that carries its FilterItem and
 * position. That listener updates selectedPosition and rebinds the list, so only the row equal to
 * selectedPosition is drawn as selected.
 */
package editor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import androidx.core.content.ContextCompat;


import filters.FilterItem;

import gkds.skd.brabelio.R;

import java.util.List;


import app.util.ViewInflater;

public final class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Defaults to 0, so the first row is highlighted until a thumbnail is clicked.
     */
    public int selectedPosition;
    public EditorCallback state;
    public List items;

    @Override
    public final int getItemCount() {
        // A null items list counts as empty and gives zero rows.
        final List items = this.items;
        int size;
        if (items != null) {
            size = items.size();
        }
        else {
            size = 0;
        }
        return size;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder recyclerViewHolder, final int n) {
        final ThumbnailViewHolder vh = (ThumbnailViewHolder) recyclerViewHolder;
        // Elements of items must be FilterItem; any other type makes this cast throw
        // ClassCastException.
        final FilterItem value = (FilterItem) this.items.get(n);
        final Context context = this.context;

        // Glide loads the item's bitmap into the thumbnail in the background, center-cropped, and
        // shows the placeholder drawable until the bitmap is ready.
        Glide.with(context).load(value.bitmap).centerCrop().placeholder(R.drawable.placeholder).into(vh.thumbnail);
        (vh.thumbnail).setOnClickListener(new ThumbnailClickListener(this, value, n));
        (vh.name).setText((CharSequence)value.name);
        if (selectedPosition == n) {
            (vh.name).setTextColor(ContextCompat.getColor(context, R.color.text_color_app));
        }
        else {
            (vh.name).setTextColor(ContextCompat.getColor(context, R.color.color_shimmer));
        }
        (vh.thumbnail).setSelected((this.selectedPosition == n));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup recyclerView, final int n) {
        final View inflateView = ViewInflater.inflate(recyclerView, R.layout.item_thumbnail_list, recyclerView, false);
        final ThumbnailViewHolder holder = new ThumbnailViewHolder(inflateView);
        holder.thumbnail = (ImageView) inflateView.findViewById(R.id.thumbnail);
        holder.name = (TextView) inflateView.findViewById(R.id.filter_name);
        final LinearLayout textContainer = (LinearLayout) inflateView.findViewById(R.id.lin_text);
        return holder;
    }
}
