/*
 * Shows fonts in a two-column grid in one of two modes. When arguments are present, the title and
 * an initial parcelable list come from them and the search box is hidden. Otherwise the search box
 * is shown and a search fires at once. loadCategoryPage and searchFonts both turn on the refresh
 * spinner and enqueue a Retrofit call through a shared, lazily built client, passing the current
 * pageNumber, and a ResponseCallback receives the reply. The listeners for search, back, editor
 * action, text change, scroll and swipe refresh all receive this fragment.
 */
package gkds.skd.miritix.fontfamily;

import callbacks.ItemActionListener;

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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import decoder.StringDecoder;

import editor.FontApiService;

import fonts.ResponseCallback;
import fonts.SearchClickListener;

import gkds.skd.brabelio.R;

import handlers.EditorActionHandler;
import handlers.SearchHolder;
import handlers.SearchScrollListener;

import java.util.ArrayList;

import network.ApiConfig;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import refresh.RefreshHandler;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.strings.EncodedStringTable;

public class FontSearchFragment extends Fragment {

    public FontFamilyModel fontModel;
    /**
     * Static, so every instance shares the one client built by getApiClient.
     */
    public static Retrofit apiClient;
    public FontFamilyCallback listener = null;
    public FontSearchAdapter adapter;
    public HttpLoggingInterceptor loggingInterceptor;
    public RecyclerView recyclerView;
    public OkHttpClient okHttpClient;
    public FontApiService apiService;
    public ArrayList items = new ArrayList<>();
    public TextView titleText;
    public ImageView backButton;
    public EditText searchEditText;

    public CardView searchLayout;
    public ProgressBar progressBar;

    public View noDataView;
    public String categoryTitle;
    public int visibleItemCount;
    public int totalItemCount;
    /**
     * Page sent with each request; it starts at 1.
     */
    public int pageNumber = 1;
    public int firstVisibleItem;
    public Context context;
    public boolean isLoading = false;
    public SwipeRefreshLayout swipeRefresh;
    public ImageView searchButton;

    /**
     * Android uses this no-argument form when it recreates the fragment, and it leaves listener
     * and context null.
     */
    public FontSearchFragment() {
        //Default constructor
        categoryTitle = StringDecoder.decode(-1618729080932L, EncodedStringTable.encodedTableTwo);
    }

    /**
     * Keeps the given context for the adapter, which otherwise falls back to getContext().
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
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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
        final Bundle arguments = getArguments();
        // Arguments decide the mode: present means a category listing, absent means a free search.
        if (arguments != null) {
            if (arguments.containsKey(StringDecoder.decode(-1627319015524L, EncodedStringTable.encodedTableTwo))) {
                categoryTitle = arguments.getString(StringDecoder.decode(-1687448557668L, EncodedStringTable.encodedTableTwo));
                titleText.setText(categoryTitle);
            }
            // Uses the passed parcelable list when its key exists, and otherwise starts empty.
            items = (arguments.containsKey(StringDecoder.decode(-1747578099812L, EncodedStringTable.encodedTableTwo))) ? arguments.getParcelableArrayList(StringDecoder.decode(-1807707641956L, EncodedStringTable.encodedTableTwo)) : new ArrayList();
            searchLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.VISIBLE);
        } else {
            titleText.setVisibility(View.GONE);
            searchLayout.setVisibility(View.VISIBLE);
            items = new ArrayList();
            // The edit text is still empty here, so this first request sends only the appended
            // suffix. Its reply arrives asynchronously, after the adapter below is in place.
            searchFonts(false);
        }
        // The adapter gets this same ArrayList object, so rows added to it are what the grid
        // shows. Assigning a new list to this.items would not reach the adapter.
        final ArrayList items = this.items;
        final ItemActionListener itemListener = new ItemActionListener(20, this);
        final FontSearchAdapter searchAdapter = new FontSearchAdapter();
        searchAdapter.context = context != null ? context : getContext();
        searchAdapter.items = items;
        searchAdapter.listener = itemListener;
        adapter = searchAdapter;
        recyclerView.setAdapter(searchAdapter);
        recyclerView.setHasFixedSize(false);
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        final Object layoutManager2 = recyclerView.getLayoutManager();
        // The scroll listener gets the grid manager and the same arguments bundle, which is null
        // in search mode.
        recyclerView.addOnScrollListener(new SearchScrollListener(this, (GridLayoutManager)layoutManager2, arguments, 2));
        searchEditText.addTextChangedListener(new SearchHolder(3, this));
        swipeRefresh.setOnRefreshListener(new RefreshHandler(this, arguments, 25));
        return view;
    }

    /**
     * Fetches one category page: getFontsByCategory receives categoryTitle and pageNumber as text,
     * so 3 becomes "3" followed by the appended suffix. isLoadMore goes to ResponseCallback
     * unchanged.
     */
    public final void loadCategoryPage(final boolean isLoadMore) {
        swipeRefresh.setRefreshing(true);
        (apiService = (FontApiService) getApiClient().create(FontApiService.class)).getFontsByCategory(
                StringDecoder.decode(-1867837184100L, EncodedStringTable.encodedTableTwo),
                pageNumber + StringDecoder.decode(-1949441562724L, EncodedStringTable.encodedTableTwo),
                StringDecoder.decode(-1953736530020L, EncodedStringTable.encodedTableTwo),
                categoryTitle).enqueue(new ResponseCallback(this, isLoadMore, 0));
    }

    /**
     * Sends the current search text with a suffix appended, plus the page as text. Each call
     * creates a fresh service proxy from the shared client.
     */
    public final void searchFonts(final boolean isLoadMore) {
        swipeRefresh.setRefreshing(true);
        (apiService = (FontApiService) getApiClient().create(FontApiService.class)).searchFonts(
                StringDecoder.decode(-1958031497316L, EncodedStringTable.encodedTableTwo),
                pageNumber + StringDecoder.decode(-2009571104868L, EncodedStringTable.encodedTableTwo),
                searchEditText.getText().toString() + StringDecoder.decode(-2013866072164L, EncodedStringTable.encodedTableTwo)).enqueue(new ResponseCallback(this, isLoadMore, 1));
    }

    /**
     * Builds the client once and caches it in the static field. It uses OkHttp with a BODY-level
     * logger, which logs full request and response bodies, ApiConfig.BASE_URL as the base, and a
     * Gson converter that maps replies onto the SerializedName models. Later calls from any
     * instance reuse it, so loggingInterceptor and okHttpClient are set only on the instance that
     * built it.
     */
    public final Retrofit getApiClient() {
        if (apiClient == null) {
            (loggingInterceptor = new HttpLoggingInterceptor()).setLevel(HttpLoggingInterceptor.Level.BODY);
            final OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.addInterceptor(loggingInterceptor);
            okHttpClient = builder.build();
            final Retrofit.Builder apiBuilder = new Retrofit.Builder();
            apiBuilder.client(okHttpClient);
            apiBuilder.baseUrl(ApiConfig.BASE_URL);
            apiBuilder.addConverterFactory(GsonConverterFactory.create());
            apiClient = apiBuilder.build();
        }
        return apiClient;
    }
}
