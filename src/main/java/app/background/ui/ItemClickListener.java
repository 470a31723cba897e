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

import callbacks.SelectionCallback;
import decoding.StringDecoder;
import app.poster.background.MixedAdapter;
import app.strings.EncodedStringTable;
import suggestions.RecentSuggestionListener;
import suggestions.SearchHistoryViewHolder;
import u1.k0_2;
import u1.l1_2;

/**
 * One click listener class for five adapters; type fixes which cast is applied to adapter and
 * holder, so they must match it.
 */
public final class ItemClickListener implements View.OnClickListener {
    // Selects which adapter this click belongs to.
    public final int type;
    public final k0_2 adapter;
    public final l1_2 holder;
    public final int position;

    /**
     * This constructor takes the type from the caller, so it must match the adapter passed. Type 4
     * and above reach the search history branch.
     */
    public ItemClickListener(k0_2 adapter, l1_2 holder, int position, int type) {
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
                int i = this.position;
                // The click uses the position captured when the listener was made; if items change
                // without rebinding, get can return another item or throw
                // IndexOutOfBoundsException.
                BackgroundModel.Alldata alldata = (BackgroundModel.Alldata) backgroundThumbAdapter.items.get(i);
                ((FragmentCategoryActionListener) ((CategoryItemClickListener) backgroundThumbAdapter.listener).adapter.listener)
                        .fragment.selectionListener.onItemSelected(alldata);
                return;
            case 1:
                FontFamilyDataAdapter fontFamilyDataAdapter = (FontFamilyDataAdapter) this.adapter;
                int i2 = this.position;
                FontFamilyModel.Alldata alldata2 = fontFamilyDataAdapter.items.get(i2);
                ((FontClickEvent) ((FontFamilyListenerImpl) fontFamilyDataAdapter.listener).adapter.listener)
                        .fragment.selectionListener.onItemSelected(alldata2);
                return;
            case 2:
                ShapeCategoryAdapter2 shapeCategoryAdapterSecond = (ShapeCategoryAdapter2) this.adapter;
                int i4 = this.position;
                ShapeModel.Alldata alldata3 = shapeCategoryAdapterSecond.items.get(i4);
                ((ShapeCategoryItemListener) ((ShapeAdapterListener) shapeCategoryAdapterSecond.listener).adapter.listener)
                        .fragment.selectionListener.onItemSelected(alldata3);
                return;
            case 3:
                StickerDataAdapter stickerAdapter = (StickerDataAdapter) this.adapter;
                int i5 = this.position;
                StickerModel.Alldata alldata4 = stickerAdapter.items.get(i5);
                ((CategoryStickerListener) ((StickerCategoryListenerImpl) stickerAdapter.listener).adapter.listener)
                        .fragment.selectionListener.onItemSelected(alldata4);
                return;
            default:
                // Only this branch uses holder; the other types ignore it.
                MixedAdapter mixedAdapter = (MixedAdapter) this.adapter;
                SearchHistoryViewHolder searchHistoryViewHolder = (SearchHistoryViewHolder) this.holder;
                int i7 = this.position;
                RecentSuggestionListener historyClickListener = (RecentSuggestionListener) mixedAdapter.listener;
                RecentSuggestionModel item = mixedAdapter.items.get(i7);
                String suggestionId = searchHistoryViewHolder.suggestionText.getText().toString();
                SearchActivity activity = ((SelectionCallback) historyClickListener).activity;
                // The row to delete is chosen by the item's id, not by the text shown in the
                // holder.
                activity.contentResolver.delete(activity.suggestionUri,
                        StringDecoder.decode(-10749829552228L, EncodedStringTable.encodedTableTwo),
                        new String[]{item.get_ID()});
                // The list is reloaded after the delete so the removed entry disappears.
                activity.loadRecentSearches();
                return;
        }
    }

    /**
     * Fixes type at 4 so history clicks always take the default branch.
     */
    public ItemClickListener(MixedAdapter mixedAdapter, int position, SearchHistoryViewHolder searchHistoryViewHolder) {
        this.type = 4;
        this.adapter = mixedAdapter;
        this.holder = searchHistoryViewHolder;
        this.position = position;
    }
}
