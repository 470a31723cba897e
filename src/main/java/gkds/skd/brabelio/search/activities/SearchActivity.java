/*
 * Provides the search entry screen: it keeps typed queries in the platform's recent-suggestions
 * store, reads them back through a content provider URI into recentList, and shows them through
 * MixedAdapter. Submitting saves the query and opens SearchPosterMainActivity with the text as an
 * extra. onCreate has to create the views and the adapter before initSearchSources, because
 * loading touches both. onResume reloads the history, so queries saved or cleared elsewhere show
 * up on return. Clicks, editor actions, focus and text changes are routed to shared handler
 * classes that receive this activity.
 */
package gkds.skd.brabelio.search.activities;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.content.SearchRecentSuggestionsProvider;
import android.provider.SearchRecentSuggestions;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import retrofit2.Retrofit;

import app.poster.background.MixedAdapter;

import ads.ActivityUtils;

import gkds.skd.brabelio.R;
import gkds.skd.brabelio.search.models.RecentSuggestionModel;

import searchactions.PositionClickListener;
import searchcallbacks.RecentSuggestionCallback;

import java.util.ArrayList;

import handlers.EditorActionHandler;
import handlers.SearchHolder;
import common.FocusListener;

import helpers.ParcelUtils;

import decoder.StringDecoder;

import app.strings.EncodedStringTable;

public class SearchActivity extends AppCompatActivity {
    public static Retrofit adsConfig;

    public LottieAnimationView emptyAnimation;
    public EditText searchInput;
    public LinearLayout searchTab;
    public ProgressBar progressBar;
    public TextView noHistoryView;
    public LinearLayout suggestionContainer;
    public MixedAdapter suggestionAdapter;
    /**
     * The adapter holds this same list instance, so loading clears and refills it in place and
     * then notifies the adapter; replacing the object would leave the adapter showing the old
     * list.
     */
    public final ArrayList recentList = new ArrayList<>();
    
    public Uri suggestionUri;
    public Cursor cursor;
    public SearchRecentSuggestions recentSuggestions;
    public ContentResolver contentResolver;
    public TextView clearHistoryView;
    public TextView searchForceView;

    /**
     * The suggestion URI and the recent-suggestions authority both come from StringDecoder. This
     * method runs from onCreate and again from onResume, so the first start loads the history
     * twice.
     */
    public final void initSearchSources() {
        String[] table = EncodedStringTable.encodedTableTwo;
        suggestionUri = Uri.parse(StringDecoder.decode(-11166441379940L, table));
        // DATABASE_MODE_QUERIES stores one line per query, which matches the
        // QUERIES_PROJECTION_1LINE columns read back in loadRecentSearches.
        recentSuggestions = new SearchRecentSuggestions(this, StringDecoder.decode(-11514333730916L, table), SearchRecentSuggestionsProvider.DATABASE_MODE_QUERIES);
        contentResolver = getContentResolver();
        loadRecentSearches();
    }

    public final void launchSearch() {
        searchInput.getText().toString();
        // Saving before the result screen opens means the new query is already in the store when
        // onResume reloads the history on return.
        recentSuggestions.saveRecentQuery(searchInput.getText().toString(), null);
        String text = searchInput.getText().toString();
        Intent intent = new Intent(this, SearchPosterMainActivity.class);
        String extraKey = StringDecoder.decode(-11106311837796L, EncodedStringTable.encodedTableTwo);
        intent.putExtra(extraKey, text);
        startActivity(intent);
        // This is the fully qualified utils.ActivityUtils, a different class from the imported
        // ads.ActivityUtils, and it runs after startActivity.
        utils.ActivityUtils.applyTransition(this);
    }

    /**
     * Needs suggestionUri and contentResolver to be set, which is why it is only called from
     * initSearchSources.
     */
    public final void loadRecentSearches() {
        ArrayList arrayList = recentList;
        // Clearing first prevents the repeated calls from onCreate and onResume from stacking
        // duplicate rows.
        arrayList.clear();
        // The query has no selection or sort and can return null, which the check below treats
        // like an empty result.
        cursor = contentResolver.query(suggestionUri, null, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            suggestionContainer.setVisibility(View.VISIBLE);
            clearHistoryView.setVisibility(View.VISIBLE);
            emptyAnimation.setVisibility(View.GONE);
            noHistoryView.setVisibility(View.GONE);
            // Reading from the last row back to the first reverses the cursor order: rows A, B, C
            // become list entries C, B, A.
            if (cursor.moveToLast()) {
                // moveToPrevious on the first row moves the cursor before the first row, which is
                // what ends the loop.
                while (!cursor.isBeforeFirst()) {
                    RecentSuggestionModel recentSuggestionModel = new RecentSuggestionModel();
                    String[] strArr = SearchRecentSuggestions.QUERIES_PROJECTION_1LINE;
                    recentSuggestionModel.set_ID(cursor.getString(cursor.getColumnIndex(strArr[0]))); // _ID
                    recentSuggestionModel.setDATE(cursor.getString(cursor.getColumnIndex(strArr[1]))); // DATE
                    recentSuggestionModel.setQUERY(cursor.getString(cursor.getColumnIndex(strArr[2]))); // QUERY
                    recentSuggestionModel.setDISPLAY1(cursor.getString(cursor.getColumnIndex(strArr[3])));
                    // Every entry loaded here is marked not online.
                    recentSuggestionModel.setONLINE(false);
                    arrayList.add(recentSuggestionModel);
                    cursor.moveToPrevious();
                }
            }
            RecyclerView.Adapter baseAdapter2 = suggestionAdapter;
            // onCreate creates the adapter before initSearchSources, so this guard only matters if
            // loading runs earlier than that.
            if (baseAdapter2 != null) {
                baseAdapter2.notifyDataSetChanged();
            }
        } else {
            // This branch only hides searchTab, and the filled branch leaves it unchanged, so once
            // hidden it stays hidden for the rest of this activity. The empty animation is not
            // touched here.
            suggestionContainer.setVisibility(View.GONE);
            clearHistoryView.setVisibility(View.GONE);
            searchTab.setVisibility(View.GONE);
            noHistoryView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_search);
        ActivityUtils.showSmallNativeAd(this, this, (FrameLayout) findViewById(R.id.fl_banner_ads));
        ParcelUtils.updateBannerContainer(this, findViewById(R.id.fl_banner_ads));
        View imageView = (ImageView) findViewById(R.id.iv_back);
        emptyAnimation = (LottieAnimationView) findViewById(R.id.iv_empty);
        noHistoryView = (TextView) findViewById(R.id.tv_no_search_history);
        // The back, search, clear-history and search-force views share PositionClickListener,
        // distinguished by the indexes 0, 1, 2 and 3.
        imageView.setOnClickListener(new PositionClickListener(this, 0));
        searchInput = (EditText) findViewById(R.id.et_search);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ll_suggestion);
        suggestionContainer = (LinearLayout) findViewById(R.id.ll_suggestion_inside);
        searchTab = (LinearLayout) findViewById(R.id.llSearchTab);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_suggestion);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        searchForceView = (TextView) findViewById(R.id.tv_search_force);
        View imageView2 = (ImageView) findViewById(R.id.iv_search);
        clearHistoryView = (TextView) findViewById(R.id.tv_clear_history);

        // Focus is requested first so that the soft-keyboard request has a focused target; flag 1
        // is SHOW_IMPLICIT.
        searchInput.requestFocus();
        ((InputMethodManager) getSystemService(StringDecoder.decode(-11050477262948L, EncodedStringTable.encodedTableTwo))).showSoftInput(searchInput, 1);
        searchInput.setOnFocusChangeListener(new FocusListener(2, this));
        
        // The adapter must exist before initSearchSources below, so that the first load can notify
        // it.
        suggestionAdapter = new MixedAdapter(this, recentList, new RecentSuggestionCallback(this));
        
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(suggestionAdapter);

        initSearchSources();
        imageView2.setOnClickListener(new PositionClickListener(this, 1));
        searchInput.setOnEditorActionListener(new EditorActionHandler(5, this));
        clearHistoryView.setOnClickListener(new PositionClickListener(this, 2));

        // The search-force view and its divider start hidden, but a listener is still attached so
        // the view works if it is shown later.
        searchForceView.setVisibility(View.GONE);
        findViewById(R.id.divider3).setVisibility(View.GONE);

        searchForceView.setOnClickListener(new PositionClickListener(this, 3));
        searchInput.addTextChangedListener(new SearchHolder(6, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloading here picks up history changes made while the screen was in the background.
        initSearchSources();
    }
}
