/*
 * Lists the templates of one category as named thumbnails. Each bind loads the template's full
 * image URL through Glide with a placeholder and default caching, sets the name and wires a tap to
 * an ActionClickListener with the position and code 13. It also shows the premium badge only to
 * users that SessionManager does not report as premium.
 */
package templatelist;

import app.util.ViewInflater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.poster.background.ActionClickListener;
import prefs.SessionManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import gkds.skd.brabelio.R;
import app.brabelio.main.activities.TemplateCategoryCallback;
import brabelio.main.models.TemplateModel;

import java.util.ArrayList;
import java.util.List;

public final class TemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public final List templates;
    public final TemplateListener listener;
    public final SessionManager premiumChecker;

    /**
     * The TemplateCategoryCallback is stored as TemplateListener, so it must implement that
     * interface; the SessionManager is made once from the given context.
     */
    public TemplateAdapter(Context context, ArrayList arrayList, TemplateCategoryCallback templateCategoryCallback) {
        this.context = context;
        this.templates = arrayList;
        this.listener = templateCategoryCallback;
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
        TemplateViewHolder homeTemplateViewHolder = (TemplateViewHolder) baseViewHolder;
        ((RequestBuilder) Glide.with(this.context).load(((TemplateModel.Alldata) this.templates.get(i)).getTemplateUrl())
                .placeholder(R.drawable.placeholder))
                .into(homeTemplateViewHolder.thumbnail);
        String templateName = ((TemplateModel.Alldata) this.templates.get(i)).getTemplateName();
        homeTemplateViewHolder.nameLabel.setText(templateName);
        homeTemplateViewHolder.thumbnail.setOnClickListener(new ActionClickListener(this, i, 13));
        // Visible only when the user is not premium and the template's flag is "1"; a null flag
        // would throw from equals.
        homeTemplateViewHolder.premiumBadge.setVisibility(
                !premiumChecker.isPremium() && ((TemplateModel.Alldata) this.templates.get(i)).getTemplatePremium().equals("1")
                        ? View.VISIBLE
                        : View.GONE
        );

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // context is swapped for the parent's context before any bind, so Glide uses the view
        // hierarchy's context rather than the one passed in.
        context = recyclerView.getContext();
        return new TemplateViewHolder(
                ViewInflater.inflate(recyclerView, R.layout.item_template_category, recyclerView, false)
        );
    }

}
