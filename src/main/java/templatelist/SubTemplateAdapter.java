/*
 * Shows a category's preview templates as small named thumbnails. Each bind loads a thumbnail URL
 * through Glide at 400 pixels, with both caches off and no animation. It attaches a
 * ThumbnailLoadCallback that later sizes the "more" overlay to the image. Taps go to an
 * ActionClickListener with this adapter, the position and the code 14.
 */
package templatelist;

import app.util.ViewInflater;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.poster.background.ActionClickListener;
import prefs.SessionManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import gkds.skd.brabelio.R;
import brabelio.main.models.TemplateModel;

import java.util.ArrayList;
import java.util.List;

public final class SubTemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public final List templates;
    public final ProductQueryParams listener;
    public final SessionManager premiumChecker;

    /**
     * One SessionManager is created per adapter from the activity, and CategoryAdapter makes a new
     * adapter on each row bind.
     */
    public SubTemplateAdapter(Activity activity, ArrayList arrayList, CategoryData templateCategoryItemFragment) {
        this.context = activity;
        this.templates = arrayList;
        this.listener = templateCategoryItemFragment;
        this.premiumChecker = new SessionManager(activity);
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
        SubTemplateViewHolder subTemplateViewHolder = (SubTemplateViewHolder) baseViewHolder;
        RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(this.context).load(((TemplateModel.Alldata) this.templates.get(position)).getTemplateThumbnailUrl())
                .placeholder(R.drawable.placeholder_400)).override(400)).skipMemoryCache(true)).diskCacheStrategy(DiskCacheStrategy.NONE)).dontAnimate();
        // The callback gets this position and holder so it can size the "more" overlay once the
        // thumbnail has loaded.
        requestBuilder = requestBuilder.listener(new ThumbnailLoadCallback(this, position, subTemplateViewHolder));
        requestBuilder.into(subTemplateViewHolder.thumbnail);

        String templateName = ((TemplateModel.Alldata) this.templates.get(position)).getTemplateName();
        subTemplateViewHolder.nameLabel.setText(templateName);
        subTemplateViewHolder.thumbnail.setOnClickListener(new ActionClickListener(this, position, 14));
        // The overlay shows only on the last cell of a list longer than four. CategoryAdapter
        // passes at most five templates, so only a five-item list shows it, at position 4; a
        // four-item list shows none. Both branches run because holders are reused.
        if (this.templates.size() <= 4 || position != this.templates.size() - 1) {
            subTemplateViewHolder.moreLayout.setVisibility(View.GONE);
        } else {
            subTemplateViewHolder.moreLayout.setVisibility(View.VISIBLE);
        }
        // Premium users never see the badge; other users see it where the flag is "1", and the
        // flag must be non-null since equals is called on it.
        if (!this.premiumChecker.isPremium() && ((TemplateModel.Alldata) this.templates.get(position)).getTemplatePremium().equals("1")) {
            subTemplateViewHolder.premiumBadge.setVisibility(View.VISIBLE);
        } else {
            subTemplateViewHolder.premiumBadge.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        this.context = recyclerView.getContext();
        return new SubTemplateViewHolder(
                ViewInflater.inflate(recyclerView, R.layout.item_sub_category_template, recyclerView, false)
        );
    }
}
