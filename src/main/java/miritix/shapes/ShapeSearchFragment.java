/*
 * Shows a two-column grid of shapes in one of two modes, chosen by whether arguments were passed.
 * With arguments it shows a title and a shape list taken from the bundle; without them it shows a
 * search bar and starts a search request at once. Requests go through a Retrofit client shared by
 * every instance, and the page counter, sessionKey and search text feed the query values.
 * Scrolling, refresh, search input and item taps are routed to helper handlers that receive this
 * fragment.
 */
package miritix.shapes;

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

import network.ApiConfig;

import gkds.skd.brabelio.R;

import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import handlers.EditorActionHandler;
import handlers.SearchHolder;
import handlers.SearchScrollListener;

import callbacks.ItemActionListener;

import app.strings.EncodedStringTable;

import refresh.RefreshHandler;

import decoder.StringDecoder;

import app.shapes.ui.ShapeApi;
import app.shapes.ui.ShapeLoadCallback;
import app.shapes.ui.ShapeActionClickListener;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ShapeSearchFragment extends Fragment {
    /**
     * Static, so every instance reuses the first Retrofit client built by createApiService.
     */
    public static Retrofit apiClient;
    public ShapeApi apiService;
    public ShapeSearchAdapter adapter;
    public ShapeModel shapeModel;
    /**
     * Null when the no-argument constructor is used.
     */
    public ShapeFragmentListener listener = null;
    public HttpLoggingInterceptor loggingInterceptor;
    public OkHttpClient okHttpClient;

    public ArrayList shapeList = new ArrayList();
    public ImageView backButton;
    public SwipeRefreshLayout refreshLayout;
    public ImageView searchIcon;
    public EditText searchInput;
    public RecyclerView recyclerView;
    public TextView titleView;
    public View noDataView;
    public CardView searchLayout;
    /**
     * The loading flag and page counter start at false and 1; page is sent as text by both request
     * methods.
     */
    public boolean isLoading = false;
    public int page = 1;
    public Context context;
    public int visibleItemCount;
    public int totalItemCount;
    public int firstVisibleItem;
    /**
     * Defaults from the constructor's decoded string; in category mode the bundle value replaces
     * it, becomes the title, and is sent as the last argument of fetchShapesByCategory.
     */
    public String sessionKey;
    public ProgressBar progressBar;

    public ShapeSearchFragment() {
        sessionKey = StringDecoder.decode(-2868564564068L, EncodedStringTable.encodedTableTwo);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_background_by_category, container, false);
        recyclerView = rootView.findViewById(R.id.rvStaggered);
        refreshLayout = rootView.findViewById(R.id.swipeMain);
        titleView = rootView.findViewById(R.id.tv_title);
        backButton = rootView.findViewById(R.id.iv_back);
        searchInput = rootView.findViewById(R.id.et_search);
        searchIcon = rootView.findViewById(R.id.iv_search);
        searchLayout = rootView.findViewById(R.id.cv_search_layout);
        noDataView = rootView.findViewById(R.id.no_data_found);
        progressBar = rootView.findViewById(R.id.progress_load);

        searchIcon.setOnClickListener(new ShapeActionClickListener(this, 0));
        searchInput.setOnEditorActionListener(new EditorActionHandler(3, this));
        backButton.setOnClickListener(new ShapeActionClickListener(this, 1));

        // Arguments choose the mode: present means category mode with no request made here, absent
        // means search mode.
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(StringDecoder.decode(-2877154498660L, EncodedStringTable.encodedTableTwo))) {
                sessionKey = args.getString(StringDecoder.decode(-2937284040804L, EncodedStringTable.encodedTableTwo));
                titleView.setText(sessionKey);
            }
            if (args.containsKey(StringDecoder.decode(-2997413582948L, EncodedStringTable.encodedTableTwo))) {
                // The list arrives through the bundle; without that key the grid starts empty.
                shapeList = args.getParcelableArrayList(StringDecoder.decode(-3057543125092L, EncodedStringTable.encodedTableTwo));
            } else {
                shapeList = new ArrayList();
            }
            searchLayout.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
            searchLayout.setVisibility(View.VISIBLE);
            shapeList = new ArrayList();
            // Enqueued before the adapter below exists; enqueue returns at once, so the view is
            // still set up in this same call.
            searchShapes(false);
        }

        ItemActionListener itemListener = new ItemActionListener(21, this);
        ShapeSearchAdapter searchAdapter = new ShapeSearchAdapter();
        // Falls back to the host context when the no-argument constructor left context null.
        searchAdapter.context = context != null ? context : getContext();
        searchAdapter.shapes = shapeList;
        searchAdapter.listener = itemListener;
        adapter = searchAdapter;
        recyclerView.setAdapter(searchAdapter);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

        // Reads back the manager set above and hands it to the scroll listener, along with args,
        // which is null in search mode.
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new SearchScrollListener(this, layoutManager, args, 3));

        searchInput.addTextChangedListener(new SearchHolder(4, this));
        refreshLayout.setOnRefreshListener(new RefreshHandler(this, args, 28));

        return rootView;
    }

    public final void loadCategoryShapes(boolean refresh) {
        // Turns on the refresh spinner, then sends two fixed strings, page as text and sessionKey;
        // the refresh flag and 0 go to ShapeLoadCallback.
        refreshLayout.setRefreshing(true);
        apiService = (ShapeApi) createApiService().create(ShapeApi.class);
        apiService.fetchShapesByCategory(
                StringDecoder.decode(-3117672667236L, EncodedStringTable.encodedTableTwo),
                page + StringDecoder.decode(-3203572013156L, EncodedStringTable.encodedTableTwo),
                StringDecoder.decode(-3207866980452L, EncodedStringTable.encodedTableTwo),
                sessionKey
        ).enqueue(new ShapeLoadCallback(this, refresh, 0));
    }

    public final void searchShapes(boolean refresh) {
        // Same flow as loadCategoryShapes, but the current search text with a fixed suffix
        // replaces sessionKey, and ShapeLoadCallback receives 1 instead of 0.
        refreshLayout.setRefreshing(true);
        apiService = (ShapeApi) createApiService().create(ShapeApi.class);
        apiService.fetchShapes(
                StringDecoder.decode(-3212161947748L, EncodedStringTable.encodedTableTwo),
                page + StringDecoder.decode(-3267996522596L, EncodedStringTable.encodedTableTwo),
                searchInput.getText().toString() + StringDecoder.decode(-3272291489892L, EncodedStringTable.encodedTableTwo)
        ).enqueue(new ShapeLoadCallback(this, refresh, 1));
    }

    /**
     * Builds the client only while the static field is null: an OkHttp client that logs full
     * request and response bodies, the API base address, and Gson conversion of responses. The
     * interceptor and OkHttp fields are set only on the instance that builds it.
     */
    public final Retrofit createApiService() {
        if (apiClient == null) {
            loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.addInterceptor(loggingInterceptor);
            okHttpClient = clientBuilder.build();

            Retrofit.Builder builder = new Retrofit.Builder();
            builder.client(okHttpClient);
            builder.baseUrl(ApiConfig.BASE_URL);
            builder.addConverterFactory(GsonConverterFactory.create());
            apiClient = builder.build();
        }
        return apiClient;
    }

    /**
     * Stores the host context and callback listener; onCreateView prefers this context over
     * getContext().
     */
    public ShapeSearchFragment(Context context, ShapeFragmentListener listener) {
        sessionKey = StringDecoder.decode(-2872859531364L, EncodedStringTable.encodedTableTwo);
        this.listener = listener;
        this.context = context;
    }
}
