package editor;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.n_2;

import compat.ColorCompat;

import app.wrapper.EditorCallback;

import filtermodel.FilterItem;

import gkds.skd.brabelio.R;

import java.util.List;

import recycler.BaseAdapter2;
import recycler.BaseViewHolder;

import app.util.ViewInflater;

/**
 * Lists filter thumbnails. items must hold FilterItem objects, and context and items must be set
 * before rows are bound.
 */
public final class FilterAdapter extends BaseAdapter2 {
    public Context context;
    public int selectedPosition;
    public EditorCallback state;
    public List items;

    @Override
    public final int getItemCount() {
        final List items = this.items;
        int size;
        // A null list is shown as empty.
        if (items != null) {
            size = items.size();
        }
        else {
            size = 0;
        }
        return size;
    }

    @Override
    public final void onBindViewHolder(final BaseViewHolder recyclerViewHolder, final int n) {
        final ThumbnailViewHolder vh = (ThumbnailViewHolder) recyclerViewHolder;
        final FilterItem value = (FilterItem) this.items.get(n);
        final Context context = this.context;

        ((n_2) ((n_2) com.bumptech.glide.b_2.e(context).p(value.thumbnail).j()).u(R.drawable.placeholder)).T(vh.thumbnail);
        (vh.thumbnail).setOnClickListener(new ThumbnailClickListener(this, value, n));
        (vh.name).setText((CharSequence)value.name);
        // The selected row's name uses text_color_app and every other row uses color_shimmer. The
        // thumbnail's selected state follows the same test.
        if (selectedPosition == n) {
            (vh.name).setTextColor(ColorCompat.getColor(context, R.color.text_color_app));
        }
        else {
            (vh.name).setTextColor(ColorCompat.getColor(context, R.color.color_shimmer));
        }
        (vh.thumbnail).setSelected((this.selectedPosition == n));
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(final RecyclerView recyclerView, final int n) {
        // The layout must contain the thumbnail and filter_name ids, or the holder fields stay
        // null.
        final View inflateView = ViewInflater.inflateView(recyclerView, R.layout.item_thumbnail_list, recyclerView, false);
        final ThumbnailViewHolder holder = new ThumbnailViewHolder(inflateView);
        holder.thumbnail = (ImageView) inflateView.findViewById(R.id.thumbnail);
        holder.name = (TextView) inflateView.findViewById(R.id.filter_name);
        final LinearLayout textContainer = (LinearLayout) inflateView.findViewById(R.id.lin_text);
        return holder;
    }
}
