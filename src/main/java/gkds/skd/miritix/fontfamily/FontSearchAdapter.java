/*
 * Fills a grid of font entries. onCreateViewHolder inflates item_search_see_all_data, stores the
 * thumbnail, badge and name views on a FontSearchViewHolder, and records the parent's context.
 * onBindViewHolder reads the FontFamilyModel.Alldata at the position to load its image, set its
 * name, attach an ActionClickListener and toggle the badge. Items, context and listener are public
 * fields assigned by the owning fragment.
 */
package gkds.skd.miritix.fontfamily;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.poster.background.ActionClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import fonts.FontSearchViewHolder;

import gkds.skd.brabelio.R;

import java.util.List;


import app.util.ViewInflater;

public final class FontSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Raw list: every element must be a FontFamilyModel.Alldata, or binding fails with a
     * ClassCastException.
     */
    public List items;
    public Context context;
    public FontItemClickListener listener;

    @Override
    public int getItemCount() {
        final List items = this.items;
        int size;
        // A null list counts as zero rows, so the adapter can be attached before items are set.
        if (items != null) {
            size = items.size();
        } else {
            size = 0;
        }
        return size;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final FontSearchViewHolder viewHolder = (FontSearchViewHolder)holder;
        // Glide shows the placeholder drawable until the entry's image URL loads into the
        // thumbnail.
        final RequestManager with = Glide.with(context);
        final List items = this.items;
        ((RequestBuilder) with.load(((FontFamilyModel.Alldata)items.get(position)).getFontImageUrl()).placeholder(R.drawable.placeholder)).into(viewHolder.thumbnail);
        viewHolder.nameText.setText(((FontFamilyModel.Alldata)items.get(position)).getFontName());
        viewHolder.thumbnail.setOnClickListener(new ActionClickListener(this, position, 10));
        // Only the exact string "1" shows the badge. Visibility 0 is View.VISIBLE and 8 is
        // View.GONE, so "0" hides the badge and frees its space.
        final boolean equals = ((FontFamilyModel.Alldata)items.get(position)).getFontPremium().equals("1");
        int visibility;
        if (equals) {
            visibility = 0;
        }
        else {
            visibility = 8;
        }
        viewHolder.premiumBadge.setVisibility(visibility);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Replaces any context set by the fragment with the parent's context, which Glide.with
        // uses when binding.
        context = parent.getContext();
        final View itemView = ViewInflater.inflate(parent, R.layout.item_search_see_all_data, parent, false);
        final FontSearchViewHolder viewHolder = new FontSearchViewHolder(itemView);
        viewHolder.thumbnail = (ImageView)itemView.findViewById(R.id.ivTemplateThumbnail);
        viewHolder.premiumBadge = (ImageView)itemView.findViewById(R.id.iv_premium);
        viewHolder.nameText = (TextView)itemView.findViewById(R.id.tvTemplateName);
        final CardView moreLayout = (CardView)itemView.findViewById(R.id.ll_more);
        return viewHolder;
    }
}
