/*
 * Binds each category to a row showing its name, a sticker count capped at 9+, a nested list of
 * its first stickers and a more button. Each bind builds a fresh StickerDataAdapter for the row's
 * inner RecyclerView with a CategoryStickerListener, and attaches a CategoryMoreClickListener that
 * passes the whole category on through this adapter's listener.
 */
package app.miritix.stickers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import gkds.skd.brabelio.R;

import java.util.ArrayList;
import java.util.List;

import stickerkit.StickerCategoryViewHolder;

public final class StickerCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
/**
 * Raw list of StickerCategoryModel.Alldata; a null list yields zero rows.
 */
public List categories;
public StickerCategoryListener listener;
public int previewLimit;
public ArrayList previewStickers;

public int getItemCount()
{
    List categoryList = categories;
    return categoryList != null ? categoryList.size() : 0;
}

public void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i)
{
    StickerCategoryViewHolder holder = (StickerCategoryViewHolder) baseViewHolder;

    StickerCategoryModel.Alldata category = (StickerCategoryModel.Alldata) categories.get(i);

    ArrayList<StickerModel.Alldata> stickerList = new ArrayList<>();

    holder.tvCategoryName.setText(category.getCatName());
    stickerList.addAll(category.getCatData());
    String s;

    // Counts above nine read as 9+, so a category of 12 stickers shows " • 9+" and one of 4 shows
    // " • 4".
    if(stickerList.size() > 9){
        s = " \u2022 9+";
    }else
        s = " \u2022 " + stickerList.size();

    holder.tvItemsCount.setText(s);


    // previewStickers is replaced on every bind and holds only the first previewLimit stickers;
    // with a limit of 8 and 12 stickers, items 0 to 7 are copied. Each inner adapter keeps its own
    // reference, so replacing the field leaves rows already bound untouched.
    previewStickers = new ArrayList();
    for(int realI = 0; realI < Math.min(stickerList.size(), previewLimit); realI++){
        previewStickers.add((StickerModel.Alldata)stickerList.get(realI));
    }
    ArrayList arrayList2 = previewStickers;
    CategoryStickerListener categoryItemListener = new CategoryStickerListener(this, category);

    StickerDataAdapter stickerDataAdapter = new StickerDataAdapter();
    // The inner adapter's limit of 8 decides when its last cell shows a more view; it is set apart
    // from this adapter's previewLimit.
    stickerDataAdapter.previewLimit = 8;
    stickerDataAdapter.stickers = arrayList2;
    stickerDataAdapter.listener = categoryItemListener;
    StickerDataAdapter gagCategoryAdapter2 =
            stickerDataAdapter;
    holder.rvCategoryData.setAdapter(gagCategoryAdapter2);


    CategoryMoreClickListener categoryMoreListener = new CategoryMoreClickListener(this, category);


    holder.ivMore.setOnClickListener(categoryMoreListener);

}

public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
{
    parent.getContext();
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_sticker, parent, false);
    StickerCategoryViewHolder holder = new StickerCategoryViewHolder(view);
    holder.tvCategoryName = (TextView)view.findViewById(R.id.tv_category_name);
    holder.tvItemsCount = (TextView)view.findViewById(R.id.tv_category_items_count);
    holder.rvCategoryData = (RecyclerView)view.findViewById(R.id.rv_category_data);
    holder.ivMore = view.findViewById(R.id.iv_more);
    return holder;
}
}
