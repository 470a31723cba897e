/*
 * Binds a list of ShapeModel.Alldata entries to rows that show a Glide-loaded thumbnail, the shape
 * name, a premium badge and, on the last row of a full list, a "more" button. Rows are inflated
 * from item_category_data_shape and wrapped in TemplateViewHolder, which onBindViewHolder casts
 * back. The public context, items and visibleLimit fields need values before rows bind.
 */
package miritix.shapes;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.poster.ui.LoadMoreClickListener;
import app.shapes.ui.TemplateViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import gkds.skd.miritix.svgsticker.PictureLoadListener;

import gkds.skd.brabelio.R;

import java.util.List;

import app.background.ui.ItemClickListener;

import app.util.ViewInflater;

public final class ShapeCategoryAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List items;
    /**
     * The list size at which the "more" button appears: with a limit of 8, a list of 8 items shows
     * it on position 7, while a list of 5 never shows it.
     */
    public int visibleLimit;
    public CategoryShapeCallback listener;

    @Override
    public final int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TemplateViewHolder viewHolder = (TemplateViewHolder) holder;
        // Requests a PictureDrawable with a 300 ms cross-fade, and attaches a PictureLoadListener
        // to each request.
        RequestBuilder<PictureDrawable> builder = Glide.with(this.context).as(PictureDrawable.class);
        DrawableTransitionOptions options = new DrawableTransitionOptions();
        options.transition(new DrawableCrossFadeFactory.Builder(300).build());
        RequestBuilder<PictureDrawable> requestBuilder = builder.transition(options).listener(new PictureLoadListener());
        List itemList = this.items;
        // Elements of the raw list are cast to ShapeModel.Alldata, so any other element type
        // throws ClassCastException here.
        requestBuilder.load(((ShapeModel.Alldata) itemList.get(position)).getShapeUrl()).into(viewHolder.thumbnailView);
        String shapeName = ((ShapeModel.Alldata) itemList.get(position)).getShapeName();
        viewHolder.nameView.setText(shapeName);
        // The click listener captures this row's position at bind time.
        ItemClickListener clickListener = new ItemClickListener(this, viewHolder, position, 2);
        viewHolder.thumbnailView.setOnClickListener(clickListener);

        // The "more" view only appears on the last item once the list reaches the limit
        int itemCount = itemList.size();
        int limit = this.visibleLimit;
        View moreButton = viewHolder.moreCard;
        // If the list is shorter than the limit, the "more" view is always hidden. Otherwise it is
        // only set visible on the last row, and hidden on other rows.
        if (itemCount < limit) {
            // Holders are recycled, so every branch sets visibility explicitly; leaving one out
            // would let a row inherit the button from an earlier binding.
            moreButton.setVisibility(View.GONE);
        } else if (position == itemList.size() - 1) {
            moreButton.setVisibility(View.VISIBLE);
            moreButton.setOnClickListener(new LoadMoreClickListener(9, this));
        } else {
            moreButton.setVisibility(View.GONE);
        }

        // Only the exact string "1" marks a premium shape, and a null premium value would throw on
        // equals.
        boolean isPremium = ((ShapeModel.Alldata) itemList.get(position)).getShapePremium().equals("1");
        if (isPremium) {
            viewHolder.premiumBadge.setVisibility(View.VISIBLE);
        } else {
            // The badge is reset to GONE for the same recycling reason.
            viewHolder.premiumBadge.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.item_category_data_shape, parent, false);
        return new TemplateViewHolder(view);
    }
}
