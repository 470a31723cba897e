/*
 * Fills a RecyclerView, laid out in two columns by ShapeSearchFragment, with shapes: each cell
 * loads the shape's file as a PictureDrawable through Glide, shows its name, flags premium items
 * and forwards thumbnail taps through ActionClickListener. The context saved in onCreateViewHolder
 * is the one Glide uses in onBindViewHolder.
 */
package miritix.shapes;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewInflater;

import app.poster.background.ActionClickListener;

import gkds.skd.brabelio.R;

import java.util.List;

import app.shapes.ui.ShapeViewHolder;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import gkds.skd.miritix.svgsticker.PictureLoadListener;

public final class ShapeSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List shapes;
    public ShapeItemCallback listener;
    public Context context;

    @Override
    public final int getItemCount() {
        List list = shapes;
        return list != null ? list.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShapeViewHolder holder2 = (ShapeViewHolder) holder;

        // Requests a PictureDrawable rather than a bitmap, loading from the shape_url address, not
        // the thumbnail address.
        com.bumptech.glide.RequestBuilder<PictureDrawable> glide = com.bumptech.glide.Glide.with(this.context)
                .as(PictureDrawable.class);

        // Cross-fades each loaded picture over 300 milliseconds.
        DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions();
        transitionOptions.transition(new DrawableCrossFadeFactory.Builder(300).build());

        glide.transition(transitionOptions)
                .listener(new PictureLoadListener())
                .load(((ShapeModel.Alldata) ((List) this.shapes).get(position)).getShapeUrl())
                .into(holder2.thumbnailView);

        String shapeName = ((ShapeModel.Alldata) ((List) this.shapes).get(position)).getShapeName();
        holder2.nameView.setText(shapeName);
        // Captures this adapter and the bind-time position for the tap handler.
        ActionClickListener clickListener = new ActionClickListener(this, position, 11);
        holder2.thumbnailView.setOnClickListener(clickListener);

        // The badge shows only when the premium value is exactly "1"; any other text hides it with
        // GONE, so it takes no space.
        if (((ShapeModel.Alldata) ((List) this.shapes).get(position)).getShapePremium().equals("1")) {
            holder2.premiumView.setVisibility(View.VISIBLE);
        } else {
            holder2.premiumView.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Saved for onBindViewHolder's Glide request; RecyclerView always creates a holder before
        // binding it.
        context = parent.getContext();
        View inflatedView = ViewInflater.inflate(parent, R.layout.item_search_see_all_data, parent, false);
        ShapeViewHolder holder = new ShapeViewHolder(inflatedView);
        holder.thumbnailView = (ImageView) inflatedView.findViewById(R.id.ivTemplateThumbnail);
        holder.nameView = (TextView) inflatedView.findViewById(R.id.tvTemplateName);
        CardView moreCard = (CardView) inflatedView.findViewById(R.id.ll_more);
        holder.premiumView = (ImageView) inflatedView.findViewById(R.id.iv_premium);
        return holder;
    }
}
