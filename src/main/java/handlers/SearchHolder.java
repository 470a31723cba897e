/*
 * Resets a search sheet's page counter each time the query text changes, so the next page request
 * begins again from page 1 and does not continue the old query's pages. Of the three watcher
 * callbacks, only onTextChanged does anything. For the template screen it also sends one network
 * request per text change, and the result goes to ResultDispatcher kind 6 with this watcher as its
 * owner.
 */
package handlers;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import api.TemplateApi;
import app.editor.actions.ResultDispatcher;
import app.miritix.stickers.StickerSearchFragment;
import gkds.skd.miritix.backgrounds.BackgroundByCategoryFragment;
import gkds.skd.miritix.fontfamily.FontSearchFragment;
import app.strings.EncodedStringTable;
import decoder.StringDecoder;
import gkds.skd.brabelio.search.activities.SearchActivity;
import miritix.shapes.ShapeSearchFragment;
import network.ApiConfig;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Watches a sheet's search box: a changed query is a new search, so paging starts again at the
 * first page. kind picks the sheet: 2 BackgroundByCategoryFragment, 3 FontSearchFragment, 4
 * ShapeSearchFragment, 5 StickerSearchFragment, 6 the template
 * search screen (SearchActivity), where typed text asks for matching categories (with the
 * screen's own static client, SearchActivity.adsConfig) and empty text shows the recent searches
 * again.
 */
public final class SearchHolder implements TextWatcher {
    public final int kind;
    public final Object target;

    public SearchHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Kinds 2 to 5 only write 1 into the host's page field and start no request themselves.
        switch (this.kind) {
            case 2:
                ((BackgroundByCategoryFragment) this.target).currentPage = 1;
                return;
            case 3:
                ((FontSearchFragment) this.target).pageNumber = 1;
                return;
            case 4:
                ((ShapeSearchFragment) this.target).page = 1;
                return;
            case 5:
                ((StickerSearchFragment) this.target).mCurrentPage = 1;
                return;
            case 6: {
                SearchActivity activity = (SearchActivity) this.target;
                // The text is trimmed, so input made only of spaces counts as empty and brings
                // back the recent searches instead of sending a query.
                String query = s.toString().trim();
                if (query.isEmpty()) {
                    activity.loadRecentSearches();
                    return;
                }
                // The spinner is shown before the request is sent, and nothing in this method
                // hides it again.
                activity.progressBar.setVisibility(View.VISIBLE);
                // The Retrofit client is built on first use and kept in the static field, so later
                // keystrokes reuse it, and its base URL stays whatever ApiConfig.BASE_URL held at
                // that moment. Each call asks for page "1" with the trimmed query, and earlier
                // calls are not cancelled.
                if (SearchActivity.adsConfig == null) {
                    SearchActivity.adsConfig = new Retrofit.Builder()
                            .client(new OkHttpClient.Builder().build())
                            .baseUrl(ApiConfig.BASE_URL)
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();
                }
                ((TemplateApi) SearchActivity.adsConfig.create(TemplateApi.class))
                        .getTemplates(StringDecoder.decode(-9293835638884L, EncodedStringTable.encodedTableTwo), "1", query)
                        .enqueue(new ResultDispatcher(6, this));
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
