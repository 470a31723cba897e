/*
 * Shows a list of BackgroundModel.Alldata entries as cards with a Glide-loaded thumbnail, a name
 * and a premium badge. onCreateViewHolder stores the parent's context, which onBindViewHolder then
 * uses for Glide. Each bind attaches a click listener that carries the adapter and the item's
 * position.
 */
package gkds.skd.miritix.backgrounds;

import app.poster.background.ActionClickListener;
import app.background.ui.BackgroundItemHolder;

import app.util.ViewInflater;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import gkds.skd.brabelio.R;

import java.util.List;


public final class BackgroundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Raw list in which every element must be a BackgroundModel.Alldata, since onBindViewHolder
     * casts each one and any other type throws ClassCastException.
     */
    public List backgrounds;
    public BackgroundClickListener clickListener;

    @Override
    public final int getItemCount() {
        // A null list counts as empty and gives 0 rows.
        List backgrounds = this.backgrounds;
        if (backgrounds != null) {
            return backgrounds.size();
        }
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // Overwrites any context the owner set with the parent's, so Glide has a context before
        // the first bind.
        this.context = recyclerView.getContext();
        View root = ViewInflater.inflate(recyclerView, R.layout.item_search_see_all_background, recyclerView, false);
        ImageView imageView = root.findViewById(R.id.ivTemplateThumbnail);
        ImageView imageView2 = root.findViewById(R.id.iv_premium);
        TextView textView = root.findViewById(R.id.tvTemplateName);
        BackgroundItemHolder backgroundItemHolder = new BackgroundItemHolder(root);
        backgroundItemHolder.thumbnail = imageView;
        backgroundItemHolder.overlayIcon = imageView2;
        backgroundItemHolder.title = textView;
        CardView cardView = root.findViewById(R.id.ll_more);
        return backgroundItemHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        BackgroundItemHolder backgroundViewHolder = (BackgroundItemHolder) baseViewHolder;
        RequestBuilder<Drawable> load = Glide.with(this.context).load(((BackgroundModel.Alldata) this.backgrounds.get(position)).getBgThumbnailUrl()).placeholder(R.drawable.placeholder);
        load.into(backgroundViewHolder.thumbnail);
        String name = ((BackgroundModel.Alldata) this.backgrounds.get(position)).getBgName();
        backgroundViewHolder.title.setText(name);
        // The position is fixed at bind time, so the listener refers to the row as it was bound;
        // only the thumbnail gets it, not the title.
        ActionClickListener onActionClick = new ActionClickListener(this, position, 9);
        backgroundViewHolder.thumbnail.setOnClickListener(onActionClick);
        // Only the exact string "1" shows the badge, and "0", "true" or any other value hides it.
        // A null value throws NullPointerException here.
        boolean isPremium = ((BackgroundModel.Alldata) this.backgrounds.get(position)).getBgPremium().equals("1");
        backgroundViewHolder.overlayIcon.setVisibility(isPremium ? View.VISIBLE : View.GONE);
    }
}
