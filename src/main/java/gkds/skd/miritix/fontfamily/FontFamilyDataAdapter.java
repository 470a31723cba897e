/*
 * Shows font items as cells with a preview image loaded through Glide, the font name and a premium
 * badge. Image clicks go to ItemClickListener with the holder and the position. Depending on
 * previewCount, the last cell can show a more view wired to LoadMoreClickListener. The caller sets
 * items, listener and previewCount. The context is taken from the parent in onCreateViewHolder,
 * which runs before any bind.
 */
package gkds.skd.miritix.fontfamily;

import app.util.ViewInflater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import editor.FontDataViewHolder;

import gkds.skd.brabelio.R;

import java.util.List;

import app.poster.ui.LoadMoreClickListener;

import app.background.ui.ItemClickListener;


public final class FontFamilyDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List items;
    public FontClickAction listener;
    public int previewCount;

    /**
     * A null item list counts as empty.
     */
    @Override
    public final int getItemCount() {
        List list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    /**
     * Holders are reused, so every branch below sets visibility explicitly instead of relying on
     * the layout's default.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
        FontDataViewHolder fontDataViewHolder = (FontDataViewHolder) baseViewHolder;
        // Uses the context captured in onCreateViewHolder.
        RequestManager requestManager = Glide.with(this.context);
        // The placeholder drawable shows in the image view while the font's preview URL loads.
        List list = this.items;
        ((RequestBuilder) requestManager.load(((FontFamilyModel.Alldata) list.get(i)).getFontImageUrl()).placeholder(R.drawable.placeholder)).into(fontDataViewHolder.fontImage);
        String fontName = ((FontFamilyModel.Alldata) list.get(i)).getFontName();
        fontDataViewHolder.fontName.setText(fontName);

        // Only the exact string "1" marks a premium font, and any other value hides the badge. A
        // null premium value throws here, since equals is called on it.
        if (((FontFamilyModel.Alldata) list.get(i)).getFontPremium().equals("1")) {
            fontDataViewHolder.premiumIcon.setVisibility(View.VISIBLE);
        } else {
            fontDataViewHolder.premiumIcon.setVisibility(View.GONE);
        }

        // The listener receives the position as it was at bind time.
        fontDataViewHolder.fontImage.setOnClickListener(new ItemClickListener(this, fontDataViewHolder, i, 1));
        // Lists shorter than previewCount never show "more". Otherwise only the last position
        // shows it.
        if (this.items.size() < this.previewCount) {
            fontDataViewHolder.moreView.setVisibility(View.GONE);
        } else if (i == this.items.size() - 1) {
            fontDataViewHolder.moreView.setVisibility(View.VISIBLE);
            // Worked example with previewCount 8: 8 items show more only at position 7, while 7
            // items show it nowhere.
            fontDataViewHolder.moreView.setOnClickListener(new LoadMoreClickListener(7, this));
        } else {
            // Hiding the view is needed here, because a recycled holder may still show it from a
            // last position.
            fontDataViewHolder.moreView.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        // Captures the parent's context for the Glide calls in binding.
        this.context = recyclerView.getContext();
        return new FontDataViewHolder(ViewInflater.inflate(recyclerView, R.layout.item_category_data_shape, recyclerView, false));
    }
}
