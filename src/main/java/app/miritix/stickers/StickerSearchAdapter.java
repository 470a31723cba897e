/*
 * Shows stickers in grid cells, loading each thumbnail with Glide behind a placeholder, setting
 * its name and showing a premium badge when the premium flag is "1". Taps on a thumbnail go to an
 * ActionClickListener built from this adapter and the bound position.
 */
package app.miritix.stickers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import gkds.skd.brabelio.R;

import java.util.List;

import app.poster.background.ActionClickListener;

import stickerkit.StickerSearchViewHolder;

import app.util.ViewInflater;

public final class StickerSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Context used by Glide; onCreateViewHolder replaces it with the parent's context, so it is
     * set before any bind runs.
     */
    public Context context;
    /**
     * Receives thumbnail taps through ActionClickListener; the search fragment supplies an
     * ItemActionListener here.
     */
    public StickerListener clickHandler;
    public List<StickerModel.Alldata> stickers;

    @Override
    public int getItemCount() {
        List<StickerModel.Alldata> list = stickers;
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder baseViewHolder, final int position) {

        StickerSearchViewHolder holder = (StickerSearchViewHolder) baseViewHolder;

        // Glide loads asynchronously into the thumbnail and shows the placeholder drawable until
        // the image arrives.
        RequestManager builder = Glide.with(context);
        builder.load(((StickerModel.Alldata) stickers.get(position)).getStickerUrl()).placeholder(R.drawable.placeholder)
                .into(holder.ivThumbnail);

        holder.tvName.setText(((StickerModel.Alldata) stickers.get(position)).getStickerName());

        // The position is fixed at bind time and passed with this adapter and 12 to
        // ActionClickListener.
        holder.ivThumbnail.setOnClickListener(new ActionClickListener(this, position, 12));

        // Both branches set visibility because holders are recycled; a badge from an earlier
        // premium sticker would otherwise stay visible.
        if (((StickerModel.Alldata) stickers.get(position)).getStickerPremium().equals("1")) {
            holder.ivPremium.setVisibility(View.VISIBLE);
        } else {
            holder.ivPremium.setVisibility(View.GONE);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored here so onBindViewHolder can hand it to Glide.
        this.context = parent.getContext();
        View inflate = ViewInflater.inflate(parent, R.layout.item_search_see_all_data,
                parent, false);
        StickerSearchViewHolder holder =  new StickerSearchViewHolder(inflate);
        holder.ivThumbnail = inflate.findViewById(R.id.ivTemplateThumbnail);
        holder.tvName = inflate.findViewById(R.id.tvTemplateName);
        CardView cardAdd = inflate.findViewById(R.id.ll_more);
        holder.ivPremium = inflate.findViewById(R.id.iv_premium);
        return holder;
    }

}
