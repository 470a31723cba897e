package gkds.skd.miritix.fontfamily;

import actions.ItemActionListener;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import calladapter.CallAdapterFactory;

import com.google.android.gms.internal.ads.xp1;

import converter.ConverterFactory;

import decoder.StringDecoder;

import fonts.ApiService;
import fonts.ResponseCallback;
import fonts.SearchClickListener;

import fragment.BaseFragment;

import gkds.skd.brabelio.R;

import http.HttpClient;
import http.HttpClientBuilder;

import java.util.ArrayList;

import listeners.EditorActionHandler;
import listeners.SearchHolder;

import logging.LogInterceptor;
import logging.LogLevel;

import refresh.RefreshHandler;

import app.strings.EncodedStringTable;

/**
 * Lists fonts either for one category passed in arguments or from a free-text search, with paging
 * and pull-to-refresh.
 */
public class FontSearchFragment extends BaseFragment {

    public FontFamilyModel fontModel;
    /**
     * Static so every instance shares one HTTP client, built lazily on first use.
     */
    public static xp1 apiClient;
    public FontFamilyCallback listener = null;
    public FontSearchAdapter adapter;
    public LogInterceptor loggingInterceptor;
    public RecyclerView recyclerView;
    public HttpClient okHttpClient;
    public ApiService apiService;
    public ArrayList items = new ArrayList<>();
    public TextView titleText;
    public ImageView backButton;
    public EditText searchEditText;

    public CardView searchLayout;
    public ProgressBar progressBar;

    public View noDataView;
    public String categoryTitle;
    public int selectedPosition;
    public int lastItemCount;
    /**
     * Pages start at 1 and are sent to the server as text.
     */
    public int pageNumber = 1;
    public int pendingRequestCount;
    public Context context;
    public boolean isLoadingMore = false;
    public SwipeRefreshLayout swipeRefresh;
    public ImageView searchButton;

    public FontSearchFragment() {
        //Default constructor
        categoryTitle = StringDecoder.decode(-1618729080932L, EncodedStringTable.encodedTableTwo);
    }

    /**
     * Keeps the given context for the adapter, which uses it to load thumbnails.
     */
    public FontSearchFragment(Context context, FontFamilyCallback listener) {
        categoryTitle = StringDecoder.decode(-1623024048228L, EncodedStringTable.encodedTableTwo);
        this.listener = listener;
        this.context = context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_background_by_category, container, false);
        
        recyclerView = view.findViewById(R.id.rvStaggered);
        swipeRefresh = view.findViewById(R.id.swipeMain);
        titleText = view.findViewById(R.id.tv_title);
        backButton = view.findViewById(R.id.iv_back);
        searchEditText = view.findViewById(R.id.et_search);
        searchButton = view.findViewById(R.id.iv_search);
        searchLayout = view.findViewById(R.id.cv_search_layout);
        noDataView = view.findViewById(R.id.no_data_found);
        progressBar = view.findViewById(R.id.progress_load);
        searchButton.setOnClickListener(new SearchClickListener(this, 0));

        searchEditText.setOnEditorActionListener(new EditorActionHandler(2, this));
        backButton.setOnClickListener(new SearchClickListener(this, 1));
        // Arguments present means category mode: show the title and hide search. Absent means
        // search mode, which runs the first search right away.
        final Bundle arguments = mArguments;
        if (arguments != null) {
            if (arguments.containsKey(StringDecoder.decode(-1627319015524L, EncodedStringTable.encodedTableTwo))) {
                categoryTitle = arguments.getString(StringDecoder.decode(-1687448557668L, EncodedStringTable.encodedTableTwo));
                titleText.setText(categoryTitle);
            }
            // Takes the list supplied in the arguments when present, otherwise starts empty.
            items = (arguments.containsKey(StringDecoder.decode(-1747578099812L, EncodedStringTable.encodedTableTwo))) ? arguments.getParcelableArrayList(StringDecoder.decode(-1807707641956L, EncodedStringTable.encodedTableTwo)) : new ArrayList();
            searchLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.VISIBLE);
        } else {
            titleText.setVisibility(View.GONE);
            searchLayout.setVisibility(View.VISIBLE);
            items = new ArrayList();
            // The first load passes false, so the results count as a fresh page and are not
            // appended.
            searchFonts(false);
        }
        // The adapter shares this same list object, so later changes to it show up once the
        // adapter is notified.
        final ArrayList items = this.items;
        final ItemActionListener itemListener = new ItemActionListener(20, this);
        final FontSearchAdapter searchAdapter = new FontSearchAdapter();
        searchAdapter.context = context;
        searchAdapter.items = items;
        searchAdapter.listener = itemListener;
        adapter = searchAdapter;
        recyclerView.setAdapter(searchAdapter);
        recyclerView.setHasFixedSize(false);
        // Two columns in the grid.
        final GridLayoutManager layoutManager = new GridLayoutManager(2);
        recyclerView.setLayoutManager(layoutManager);
        final Object layoutManager2 = recyclerView.getLayoutManager();
        // Scroll listener given the layout manager and arguments, so it can request the next page
        // in the right mode.
        recyclerView.h(new com.google.android.material.datepicker.j_2(this, (GridLayoutManager)layoutManager2, arguments, 2));
        searchEditText.addTextChangedListener(new SearchHolder(3, this));
        swipeRefresh.setOnRefreshListener(new RefreshHandler(this, arguments, 25));
        return view;
    }

    /**
     * Shows the refresh spinner before the request; the callback, flagged 0, handles the result
     * and whether it is appended.
     */
    public final void loadCategoryPage(final boolean isLoadMore) {
        swipeRefresh.setRefreshing(true);
        (apiService = (ApiService) getApiClient().f(ApiService.class)).getFontsByCategory(
                StringDecoder.decode(-1867837184100L, EncodedStringTable.encodedTableTwo),
                pageNumber + StringDecoder.decode(-1949441562724L, EncodedStringTable.encodedTableTwo),
                StringDecoder.decode(-1953736530020L, EncodedStringTable.encodedTableTwo),
                categoryTitle).enqueue(new ResponseCallback(this, isLoadMore, 0));
    }

    /**
     * Sends the current search text with the page number; the callback is flagged 1 to tell it
     * apart from category loads.
     */
    public final void searchFonts(final boolean isLoadMore) {
        swipeRefresh.setRefreshing(true);
        (apiService = (ApiService) getApiClient().f(ApiService.class)).searchFonts(
                StringDecoder.decode(-1958031497316L, EncodedStringTable.encodedTableTwo),
                pageNumber + StringDecoder.decode(-2009571104868L, EncodedStringTable.encodedTableTwo),
                searchEditText.getText().toString() + StringDecoder.decode(-2013866072164L, EncodedStringTable.encodedTableTwo)).enqueue(new ResponseCallback(this, isLoadMore, 1));
    }

    /**
     * Builds the client only once; the logging interceptor records full bodies for every request
     * made through it.
     */
    public final xp1 getApiClient() {
        if (apiClient == null) {
            (loggingInterceptor = new LogInterceptor()).setLevel(LogLevel.BODY);
            final HttpClientBuilder builder = new HttpClientBuilder();
            builder.addInterceptor(loggingInterceptor);
            okHttpClient = new HttpClient(builder);
            final xp1 apiBuilder = new xp1();
            apiBuilder.e(okHttpClient);
            apiBuilder.b(ConverterFactory.INSTANCE);
            apiBuilder.a(CallAdapterFactory.create());
            apiClient = apiBuilder.c();
        }
        return apiClient;
    }
}
