/*
 * Shows saved creations as image cells, one per string in items, with a check box revealed in
 * selection mode. The public fields are shared state: binding reflects selectionMode and
 * selectedPaths, while CreationClickListener toggles selectedPaths and reports through callback.
 * No constructor sets them, so items and selectedPaths must be assigned before binding.
 */
package templatelist;

import app.util.ViewInflater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import gkds.skd.brabelio.R;
import tasks.RemoteMessageParams;

import java.util.ArrayList;

public final class CreationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList items;
    public Context context;
    public boolean selectionMode = false;
    /**
     * Must be non-null once items has entries, since each bind calls contains on it.
     */
    public ArrayList selectedPaths;
    public RemoteMessageParams callback;

    @Override // recycler.BaseAdapter2
    public final int getItemCount() {
        ArrayList arrayList = this.items;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    @Override // recycler.BaseAdapter2
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
        CreationViewHolder creationViewHolder = (CreationViewHolder) baseViewHolder;
        // The Glide load below skips both caches, so each bind reads the image again from its
        // source and a file rewritten at the same path is not shown from a stale copy.
        String str = (String) this.items.get(i);
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(str).placeholder(R.drawable.placeholder)).skipMemoryCache(true)).diskCacheStrategy(DiskCacheStrategy.NONE)).into(creationViewHolder.thumbnail);
        CreationClickListener creationClickListener = new CreationClickListener(this, str, creationViewHolder);
        creationViewHolder.thumbnail.setOnClickListener(creationClickListener);
        // Both branches run so that a recycled holder never keeps the check frame visibility of
        // its previous mode.
        if (this.selectionMode) {
            creationViewHolder.checkFrame.setVisibility(View.VISIBLE);
        } else {
            creationViewHolder.checkFrame.setVisibility(View.GONE);
        }
        // The check state is set from selectedPaths on each bind, so a reused holder never keeps
        // another path's tick.
        if (this.selectedPaths.contains(str)) {
            creationViewHolder.checkBox.setChecked(true);
        } else {
            creationViewHolder.checkBox.setChecked(false);
        }
    }

    @Override // recycler.BaseAdapter2
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        // context comes from the parent here and must be set before the first bind's Glide call.
        context = recyclerView.getContext();
        View itemView = ViewInflater.inflate(recyclerView, R.layout.item_mycreation, recyclerView, false);
        CreationViewHolder creationViewHolder = new CreationViewHolder(itemView);
        creationViewHolder.thumbnail = (ImageView) itemView.findViewById(R.id.mycreationimage);
        creationViewHolder.checkFrame = (FrameLayout) itemView.findViewById(R.id.fl_child_check);
        creationViewHolder.checkBox = (CheckBox) itemView.findViewById(R.id.cb_child_select);
        return creationViewHolder;
    }
}
