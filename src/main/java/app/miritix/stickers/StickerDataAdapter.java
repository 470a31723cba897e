/*
 * Binds each sticker to a cell showing its image, name, a description built from the name, and a
 * premium badge, and shows a more view on the last cell once the list reaches previewLimit. Taps
 * on the image go to an ItemClickListener and taps on the more view to a LoadMoreClickListener,
 * each built with this adapter.
 */
package app.miritix.stickers;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.background.ui.ItemClickListener;

import gkds.skd.brabelio.R;

import java.util.List;

import app.poster.ui.LoadMoreClickListener;

import stickerkit.StickerDataViewHolder;

import app.util.ViewInflater;

public final class StickerDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<StickerModel.Alldata> stickers;
    public StickerItemListener listener;
    /**
     * Size at which the last cell gains a more view.
     */
    public int previewLimit;

    @Override
    public int getItemCount() {
        List<StickerModel.Alldata> list = stickers;
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, final int position) {
        StickerDataViewHolder holder = (StickerDataViewHolder) baseViewHolder;
        holder.ivSticker.setUrl(stickers.get(position).getStickerUrl());
        holder.tvName.setText(stickers.get(position).getStickerName());

        holder.tvDescription.setText(stickers.get(position).getStickerName() + " a");

        holder.ivSticker.setOnClickListener(new ItemClickListener(this, holder, position, 3));

        // With previewLimit 8, a list of 7 shows no more view, while a list of 8 shows it only at
        // position 7; every other position hides it because holders are recycled and may still
        // have it visible.
        if (stickers.size() < previewLimit) {
            holder.moreView.setVisibility(View.GONE);
        } else if (position == stickers.size() -1) {
            holder.moreView.setVisibility(View.VISIBLE);
            holder.moreView.setOnClickListener(
                    new LoadMoreClickListener(10,
                            this));
        } else {
            holder.moreView.setVisibility(View.GONE);
        }

        // The premium flag is compared with the string "1"; any other value hides the badge.
        if (stickers.get(position).getStickerPremium().equals("1")) {
            holder.ivPremium.setVisibility(View.VISIBLE);
        } else {
            holder.ivPremium.setVisibility(View.GONE);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = ViewInflater.inflate(parent, R.layout.item_category_data_shape, parent, false);
        return new StickerDataViewHolder(inflate);
    }

}
