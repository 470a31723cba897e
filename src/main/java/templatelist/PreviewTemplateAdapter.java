/*
 * Lists templates as preview thumbnails, loading each one's full template image URL through Glide
 * with a placeholder and marking premium templates with a badge. A tap on a thumbnail goes to an
 * ActionClickListener built from this adapter, the bound position and a fixed code. The listener
 * field holds the item-action callback given at construction.
 */
package templatelist;

import app.util.ViewInflater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.poster.background.ActionClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import gkds.skd.brabelio.R;
import brabelio.main.models.TemplateModel;
import callbacks.ItemActionListener;

import java.util.ArrayList;
import java.util.List;

public final class PreviewTemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public final List templates;
    public final OnItemSelectListener listener;

    /**
     * The ItemActionListener is stored as OnItemSelectListener, so it must implement that
     * interface.
     */
    public PreviewTemplateAdapter(Context context, ArrayList arrayList, ItemActionListener templateCategoryItemFragment) {
        this.context = context;
        this.templates = arrayList;
        this.listener = templateCategoryItemFragment;
    }

    @Override
    public final int getItemCount() {
        List list = this.templates;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        PreviewThumbViewHolder itemPreviewBeforeEditTemplateThumbViewHolder = (PreviewThumbViewHolder) baseViewHolder;
        // The holder is kept out of recycling; taps are handled only on the thumbnail.
        itemPreviewBeforeEditTemplateThumbViewHolder.setIsRecyclable(false);
        ((RequestBuilder) Glide.with(this.context).load(((TemplateModel.Alldata) this.templates.get(position)).getTemplateUrl()).placeholder(R.drawable.placeholder))
                .into(itemPreviewBeforeEditTemplateThumbViewHolder.thumbnail);
        // The code 15 sets these taps apart from the code 13 used by TemplateAdapter and the code
        // 14 used by SubTemplateAdapter, which share ActionClickListener.
        itemPreviewBeforeEditTemplateThumbViewHolder.thumbnail.setOnClickListener(new ActionClickListener(this, position, 15));

        // The badge follows only the premium flag "1", with no check of the user's premium status;
        // the flag must be non-null because equals is called on it.
        if (((TemplateModel.Alldata) this.templates.get(position)).getTemplatePremium().equals("1")) {
            itemPreviewBeforeEditTemplateThumbViewHolder.premiumBadge.setVisibility(View.VISIBLE);
        } else {
            itemPreviewBeforeEditTemplateThumbViewHolder.premiumBadge.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        // context is replaced by the parent's context, which later binds use for Glide.
        this.context = recyclerView.getContext();
        return new PreviewThumbViewHolder(
                ViewInflater.inflate(recyclerView, R.layout.item_preview_before_edit_template, recyclerView, false)
        );
    }
}
