/*
 * Lists backgrounds in a staggered grid in one of two modes, chosen by whether the fragment has
 * arguments. With arguments it shows a fixed title and a list that was passed in; without them it
 * shows a search bar and starts a search at once. loadBackgrounds asks by category with
 * searchQuery, and searchBackgrounds asks with the text typed in the search field. Both send
 * currentPage and pass the response to a BackgroundFetchCallback holding this fragment and the
 * onScroll flag. Requests share one Retrofit instance kept in a static field and built on first
 * use.
 */
package gkds.skd.miritix.backgrounds;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import gkds.skd.brabelio.R;
import refresh.RefreshHandler;

import java.util.ArrayList;

import handlers.EditorActionHandler;
import handlers.SearchHolder;
import handlers.SearchScrollListener;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import network.ApiConfig;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.background.ui.BackgroundApi;
import app.background.ui.BackgroundFetchCallback;
import app.background.ui.SearchBarClickListener;

import app.strings.EncodedStringTable;

import decoder.StringDecoder;

import callbacks.ItemActionListener;

public class BackgroundByCategoryFragment extends Fragment {

    public Context context;
    public EditText searchEditText;
    public ImageView backButton;
    public ImageView searchButton;
    public TextView titleText;
    public String searchQuery;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The adapter is given this same list object in onCreateView, so reassigning this field later
     * does not change what the adapter shows.
     */
    public ArrayList backgrounds = new ArrayList<>();
    public BackgroundAdapter adapter;
    public BackgroundModel backgroundModel;
    /**
     * Page sent with each request, starting at 1; the two fetch methods read it but do not advance
     * it.
     */
    public int currentPage = 1;
    public boolean isLoading = false;
    public int lastVisibleItem, totalItems, visibleItemCount;

    public View noDataView;
    public CardView searchLayout;

    /**
     * Set only by the two-argument constructor.
     */
    public BackgroundView hostActivity = null;

    /**
     * Used when Android re-creates the fragment; context and hostActivity then stay null, and
     * onCreateView falls back to getContext().
     */
    public BackgroundByCategoryFragment() {
        // Required empty public constructor
        searchQuery = StringDecoder.decode(-252929480804L, EncodedStringTable.encodedTableTwo);
    }

    public BackgroundByCategoryFragment(Context context, BackgroundView activity) {
        searchQuery = StringDecoder.decode(-257224448100L, EncodedStringTable.encodedTableTwo);
        this.hostActivity = activity;
        this.context = context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public HttpLoggingInterceptor loggingInterceptor;
    public BackgroundApi apiService;
    public OkHttpClient okHttpClient;
    /**
     * Static, so the first fragment to call getRetrofit builds the client and every later instance
     * reuses it.
     */
    public static Retrofit retrofit = null;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_background_by_category, container, false);
        recyclerView = view.findViewById(R.id.rvStaggered);
        swipeRefreshLayout = view.findViewById(R.id.swipeMain);
        titleText = view.findViewById(R.id.tv_title);
        backButton = view.findViewById(R.id.iv_back);
        searchEditText = view.findViewById(R.id.et_search);
        searchButton = view.findViewById(R.id.iv_search);
        searchLayout = view.findViewById(R.id.cv_search_layout);
        noDataView = view.findViewById(R.id.no_data_found);
        progressBar = view.findViewById(gkds.skd.brabelio.R.id.progress_load);
        searchButton.setOnClickListener(new SearchBarClickListener(this, 0));
        searchEditText.setOnEditorActionListener(new EditorActionHandler(1, this));
        backButton.setOnClickListener(new SearchBarClickListener(this, 1));
        Bundle arguments = getArguments();
        // Arguments decide the mode. The key check means a bundle without the title key keeps the
        // constructor's default query.
        if (arguments != null) {
            if (arguments.containsKey(StringDecoder.decode(-261519415396L, EncodedStringTable.encodedTableTwo))) {
                searchQuery = arguments.getString(StringDecoder.decode(-321648957540L, EncodedStringTable.encodedTableTwo));
                titleText.setText(searchQuery);
            }
            // Without the list key the grid starts empty rather than null.
            backgrounds = arguments.containsKey(StringDecoder.decode(-381778499684L, EncodedStringTable.encodedTableTwo)) ? arguments.getParcelableArrayList(StringDecoder.decode(-441908041828L, EncodedStringTable.encodedTableTwo)) : new ArrayList<>();
            searchLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.VISIBLE);
        } else {
            titleText.setVisibility(View.GONE);
            searchLayout.setVisibility(View.VISIBLE);
            backgrounds = new ArrayList<>();
            // Retrofit's enqueue does not block and on Android delivers results on the main
            // thread, so the adapter built below exists before the callback can run.
            searchBackgrounds(false);
        }

        ArrayList<BackgroundModel.Alldata> tBackground = backgrounds;
        ItemActionListener tidal = new ItemActionListener(19, this);
        BackgroundAdapter pAdap = new BackgroundAdapter();
        // Falls back to the host's context when none was passed to the constructor.
        pAdap.context = context != null ? context : getContext();
        pAdap.backgrounds = tBackground;
        pAdap.clickListener = tidal;
        adapter = pAdap;
        recyclerView.setAdapter(pAdap);
        recyclerView.setHasFixedSize(false);
        // The layout must declare a StaggeredGridLayoutManager on this RecyclerView, because any
        // other manager type makes this cast throw ClassCastException.
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new SearchScrollListener(this, layoutManager, arguments, 1));
        searchEditText.addTextChangedListener(new SearchHolder(2, this));
        swipeRefreshLayout.setOnRefreshListener(new RefreshHandler(this, arguments, 26));

        return view;
    }

    public final void loadBackgrounds(boolean onScroll) {
        swipeRefreshLayout.setRefreshing(true);
        // A new service proxy is created from the shared Retrofit on every call.
        apiService = (BackgroundApi) getRetrofit().create(BackgroundApi.class);
        // currentPage goes out as text, the number joined with a decoded suffix, next to
        // searchQuery. The callback is built with 0 here and with 1 in searchBackgrounds.
        apiService.fetchBackgroundsByCategory(StringDecoder.decode(-502037583972L, EncodedStringTable.encodedTableTwo), currentPage + StringDecoder.decode(-609411766372L, EncodedStringTable.encodedTableTwo), StringDecoder.decode(-613706733668L, EncodedStringTable.encodedTableTwo), searchQuery)
                .enqueue(new BackgroundFetchCallback(this, onScroll, 0));
    }

    public final void searchBackgrounds(boolean onScroll) {
        swipeRefreshLayout.setRefreshing(true);
        apiService = (BackgroundApi) getRetrofit().create(BackgroundApi.class);
        // The query is the text in the search field with a decoded suffix appended, so an empty
        // field still sends the suffix alone.
        apiService.fetchBackgrounds(StringDecoder.decode(-618001700964L, EncodedStringTable.encodedTableTwo), currentPage + StringDecoder.decode(-695311112292L, EncodedStringTable.encodedTableTwo), searchEditText.getText().toString() + StringDecoder.decode(-699606079588L, EncodedStringTable.encodedTableTwo))
                .enqueue(new BackgroundFetchCallback(this, onScroll, 1));

    }

    public final Retrofit getRetrofit() {
        // Built once and stored statically. The logging interceptor at BODY level writes full
        // request and response bodies to the log. loggingInterceptor and okHttpClient are set only
        // on the instance that built the client and stay null on the others.
        if (null == retrofit) {
            loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
            okBuilder.addInterceptor(loggingInterceptor);
            okHttpClient = okBuilder.build();
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.client(okHttpClient);
            retrofitBuilder.baseUrl(ApiConfig.BASE_URL);
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
            retrofit = retrofitBuilder.build();
        }
        return retrofit;
    }
}
