/*
 * Binds a list of backgrounds into thumbnail tiles, each showing an image loaded from its
 * thumbnail URL, its name and a premium badge. A tap on a thumbnail goes to an ItemClickListener
 * built with the tile's position. When the list holds at least maxCount items, the last tile also
 * shows a card that leads to the rest of the category.
 */
package gkds.skd.miritix.backgrounds;

import app.util.ViewInflater;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import gkds.skd.brabelio.R;

import java.util.List;

import app.poster.ui.LoadMoreClickListener;

import app.background.ui.TemplateViewHolder;

public final class BackgroundThumbAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ItemClickListener listener;
    /**
     * Size at which the list counts as full; BackgroundCategoryAdapter sets it to 8.
     */
    public int maxCount;
    public List thumbnails;

    @Override
    public final int getItemCount() {
        List<BackgroundModel.Alldata> list = this.thumbnails;
        return list != null ? list.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TemplateViewHolder templateViewHolder = (TemplateViewHolder) viewHolder;
        List<BackgroundModel.Alldata> list = this.thumbnails;
        BackgroundModel.Alldata alldata = list.get(i);
        Log.e("bind_bg", alldata.getBgThumbnailUrl());
        templateViewHolder.thumbnail.setUrl(list.get(i).getBgThumbnailUrl());
        String bgName = list.get(i).getBgName();
        templateViewHolder.name.setText(bgName);
        templateViewHolder.thumbnail.setOnClickListener(new app.background.ui.ItemClickListener(this,
                templateViewHolder, i, 0));
        // Only the exact string "1" marks a premium background; any other value hides the badge,
        // and a null value would throw NullPointerException.
        if (list.get(i).getBgPremium().equals("1")) {
            templateViewHolder.premiumBadge.setVisibility(0);
        } else {
            templateViewHolder.premiumBadge.setVisibility(8);
        }
        // When the preview is full, its last tile leads to the rest of the category
        if (list.size() >= this.maxCount) {
            if (i == list.size() - 1) {
                templateViewHolder.moreCard.setVisibility(0);
                templateViewHolder.moreCard.setOnClickListener(new LoadMoreClickListener(
                        6, this));
            } else templateViewHolder.moreCard.setVisibility(8);
        } else templateViewHolder.moreCard.setVisibility(8);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        View itemView = ViewInflater.inflate(recyclerView, R.layout.item_category_data_background, recyclerView, false);
        return new TemplateViewHolder(itemView);
    }
}
