package searchlist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.List;

import app.poster.background.ActionClickListener;
import app.util.ViewInflater;
import brabelio.main.models.TemplateModel;
import gkds.skd.brabelio.R;
import prefs.SessionManager;
import searchcallbacks.SearchTemplateCallback;
import templatelist.TemplateViewHolder;

/**
 * Grid of search results, marking premium ones for users who have not bought premium. A tap goes
 * to ActionClickListener with action 17, a code outside those of the other lists. The same grid
 * as templatelist.TemplateAdapter, kept apart because that one tags every tap 13 (the category
 * screen, whose listener is a TemplateCategoryCallback) and ActionClickListener's default branch
 * reads this class with a SearchTemplateCallback.
 */
public final class SearchTemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public final List templates;
    public final SearchTemplateCallback listener;
    public final SessionManager premiumChecker;

    public SearchTemplateAdapter(Context context, ArrayList arrayList, SearchTemplateCallback listener) {
        this.context = context;
        this.templates = arrayList;
        this.listener = listener;
        this.premiumChecker = new SessionManager(context);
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
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, final int i) {
        TemplateViewHolder holder = (TemplateViewHolder) baseViewHolder;
        TemplateModel.Alldata alldata = (TemplateModel.Alldata) this.templates.get(i);
        ((RequestBuilder) Glide.with(this.context).load(alldata.getTemplateUrl())
                .placeholder(R.drawable.placeholder))
                .into(holder.thumbnail);
        holder.nameLabel.setText(alldata.getTemplateName());
        holder.thumbnail.setOnClickListener(new ActionClickListener(this, i, 17));
        holder.premiumBadge.setVisibility(
                !premiumChecker.isPremium() && alldata.getTemplatePremium().equals("1")
                        ? View.VISIBLE
                        : View.GONE
        );
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        context = recyclerView.getContext();
        return new TemplateViewHolder(
                ViewInflater.inflate(recyclerView, R.layout.item_template_category, recyclerView, false)
        );
    }
}
