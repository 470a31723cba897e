/*
 * Routes a tap on a list row to the callback of the screen that owns the list, choosing the route
 * by a type code fixed at construction. Types 0 to 3 read the tapped item from a background, font
 * family, shape or sticker adapter and pass it up through the adapter's listener chain to the
 * hosting fragment's callback. Any other type treats the row as a recent search entry: it deletes
 * that entry through the search activity's content resolver and then reloads the list. Each
 * instance is bound to one adapter, one holder and one position.
 */
package app.background.ui;

import android.view.View;

import gkds.skd.miritix.backgrounds.BackgroundModel;
import gkds.skd.miritix.backgrounds.BackgroundThumbAdapter;
import gkds.skd.miritix.backgrounds.CategoryItemClickListener;
import gkds.skd.miritix.backgrounds.FragmentCategoryActionListener;
import gkds.skd.miritix.fontfamily.FontClickEvent;
import gkds.skd.miritix.fontfamily.FontFamilyDataAdapter;
import gkds.skd.miritix.fontfamily.FontFamilyListenerImpl;
import gkds.skd.miritix.fontfamily.FontFamilyModel;
import miritix.shapes.ShapeAdapterListener;
import miritix.shapes.ShapeCategoryAdapter2;
import miritix.shapes.ShapeCategoryItemListener;
import miritix.shapes.ShapeModel;
import app.miritix.stickers.CategoryStickerListener;
import app.miritix.stickers.StickerCategoryListenerImpl;
import app.miritix.stickers.StickerDataAdapter;
import app.miritix.stickers.StickerModel;
import gkds.skd.brabelio.search.activities.SearchActivity;
import gkds.skd.brabelio.search.models.RecentSuggestionModel;

import androidx.recyclerview.widget.RecyclerView;

import searchcallbacks.RecentSuggestionCallback;
import decoder.StringDecoder;
import app.poster.background.MixedAdapter;
import app.strings.EncodedStringTable;
import searchlist.RecentSuggestionListener;
import searchhistory.SearchHistoryViewHolder;

public final class ItemClickListener implements View.OnClickListener {
    // Selects which adapter this click belongs to.
    public final int type;
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final int position;

    /**
     * The type must match the adapter class that its branch casts to; a mismatch only fails, with
     * ClassCastException, when the row is clicked, not here.
     */
    public ItemClickListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                BackgroundThumbAdapter backgroundThumbAdapter = (BackgroundThumbAdapter) this.adapter;
                // Uses the position stored when the listener was created, not the holder's current
                // adapter position, so the list must still have that item at that index when the
                // row is tapped.
                int i = this.position;
                // The adapter's listener is cast twice to reach the fragment that owns the
                // selection callback; each cast assumes exactly this wiring of listeners.
                BackgroundModel.Alldata alldata = (BackgroundModel.Alldata) backgroundThumbAdapter.thumbnails.get(i);
                ((FragmentCategoryActionListener) ((CategoryItemClickListener) backgroundThumbAdapter.listener).adapter.listener)
                        .fragment.backgroundListener.onBackgroundSelected(alldata);
                return;
            case 1:
                FontFamilyDataAdapter fontFamilyDataAdapter = (FontFamilyDataAdapter) this.adapter;
                int i2 = this.position;
                FontFamilyModel.Alldata alldata2 = (FontFamilyModel.Alldata) fontFamilyDataAdapter.items.get(i2);
                ((FontFamilyListenerImpl) ((FontClickEvent) fontFamilyDataAdapter.listener).callback.listener)
                        .fragment.callback.onFontFamilySelected(alldata2);
                return;
            case 2:
                ShapeCategoryAdapter2 shapeCategoryAdapterSecond = (ShapeCategoryAdapter2) this.adapter;
                int i4 = this.position;
                ShapeModel.Alldata alldata3 = (ShapeModel.Alldata) shapeCategoryAdapterSecond.items.get(i4);
                ((ShapeAdapterListener) ((ShapeCategoryItemListener) shapeCategoryAdapterSecond.listener).adapter.listener)
                        .fragment.listener.onShapeSelected(alldata3);
                return;
            case 3:
                StickerDataAdapter stickerAdapter = (StickerDataAdapter) this.adapter;
                int i5 = this.position;
                StickerModel.Alldata alldata4 = stickerAdapter.stickers.get(i5);
                ((StickerCategoryListenerImpl) ((CategoryStickerListener) stickerAdapter.listener).adapter.listener)
                        .fragment.listener.onStickerClick(alldata4);
                return;
            default:
                // Reached through the second constructor, which fixes type 4, and by any other
                // type outside 0 to 3.
                MixedAdapter mixedAdapter = (MixedAdapter) this.adapter;
                SearchHistoryViewHolder searchHistoryViewHolder = (SearchHistoryViewHolder) this.holder;
                int i7 = this.position;
                RecentSuggestionListener historyClickListener = (RecentSuggestionListener) mixedAdapter.host;
                RecentSuggestionModel item = (RecentSuggestionModel) mixedAdapter.items.get(i7);
                String suggestionId = searchHistoryViewHolder.textView.getText().toString();
                SearchActivity activity = ((RecentSuggestionCallback) historyClickListener).activity;
                // The selection string is decoded at run time and takes the item's ID as its only
                // argument, so the rows removed from the suggestion URI are those matching that
                // ID.
                activity.contentResolver.delete(activity.suggestionUri,
                        StringDecoder.decode(-10749829552228L, EncodedStringTable.encodedTableTwo),
                        new String[]{item.get_ID()});
                // Reloading afterwards rebuilds the recent list, so the deleted entry stops
                // showing.
                activity.loadRecentSearches();
                return;
        }
    }

    /**
     * Shortcut for search history rows; type 4 has no case of its own and runs the default branch.
     */
    public ItemClickListener(MixedAdapter mixedAdapter, int position, SearchHistoryViewHolder searchHistoryViewHolder) {
        this.type = 4;
        this.adapter = mixedAdapter;
        this.holder = searchHistoryViewHolder;
        this.position = position;
    }
}
