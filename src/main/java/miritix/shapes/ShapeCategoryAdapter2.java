package miritix.shapes;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.poster.ui.LoadMoreClickListener;

import gkds.skd.brabelio.R;

import java.util.List;

import app.background.ui.ItemClickListener;

import recycler.BaseAdapter2;
import recycler.BaseViewHolder;

import shapesupport.ShapeViewHolder;

import views.ViewInflater;

/**
 * Shows the shapes of one category, each with its name and premium badge.
 */
public final class ShapeCategoryAdapter2 extends BaseAdapter2 {
    public Context context;
    public List items;
    public int visibleLimit;
    public CategoryShapeCallback listener;

    @Override
    public final int getItemCount() {
        // A null list counts as zero rows.
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        ShapeViewHolder viewHolder = (ShapeViewHolder) holder;
        com.bumptech.glide.RequestBuilder builder = com.bumptech.glide.Glide.with(this.context).as(PictureDrawable.class);
        transition.FadeOptions options = new transition.FadeOptions();
        // Images fade in over 300 ms.
        options.factory = new fade.FadeFactory(300, false);
        com.bumptech.glide.RequestBuilder requestBuilder = builder.e0(options).V(new imaging.ShapeTransformation());
        List itemList = this.items;
        requestBuilder.a0(((ShapeModel.Alldata) itemList.get(position)).getShapeUrl()).T(viewHolder.shapeImage);
        String shapeName = ((ShapeModel.Alldata) itemList.get(position)).getShapeName();
        viewHolder.nameView.setText(shapeName);
        // The click listener captures the bound position, so it is rebuilt on every bind.
        ItemClickListener clickListener = new ItemClickListener(this, viewHolder, position, 2);
        viewHolder.shapeImage.setOnClickListener(clickListener);

        // The "more" view only appears on the last item once the list reaches the limit
        int itemCount = itemList.size();
        int limit = this.visibleLimit;
        View moreButton = viewHolder.moreView;
        // If the list is shorter than the limit, the "more" view is always hidden. Otherwise it is
        // only set visible on the last row, and other rows keep whatever state the recycled holder
        // had.
        if (itemCount < limit) {
            moreButton.setVisibility(View.GONE);
        } else if (position == itemList.size() - 1) {
            moreButton.setVisibility(View.VISIBLE);
            moreButton.setOnClickListener(new LoadMoreClickListener(9, this));
        }

        // Only the exact string "1" counts as premium. A null premium value throws here.
        boolean isPremium = ((ShapeModel.Alldata) itemList.get(position)).getShapePremium().equals("1");
        if (isPremium) {
            viewHolder.premiumIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.premiumIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.item_category_data_shape, parent, false);
        return new ShapeViewHolder(view);
    }
}
