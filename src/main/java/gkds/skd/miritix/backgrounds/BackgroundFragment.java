/*
 * Screen that lists background categories fetched page by page from a remote API. onCreateView
 * binds the views, builds the category adapter once over categoryData, starts the first load, and
 * attaches a refresh listener and a PagingScrollListener. loadCategories lazily builds one
 * Retrofit instance shared by every fragment, then enqueues a request. BackgroundLoadCallback
 * handles the answer, appending to categoryData and notifying the adapter. The request's page
 * value comes from currentPage.
 */
package gkds.skd.miritix.backgrounds;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import gkds.skd.brabelio.R;

import java.util.ArrayList;

import app.background.ui.BackgroundApi;
import app.background.ui.GradientClickListener;
import app.background.ui.PagingScrollListener;

import app.strings.EncodedStringTable;

import callbacks.StickerDataSource;

import decoder.StringDecoder;

import network.ApiConfig;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BackgroundFragment extends Fragment {
    /**
     * Static, so the first fragment to load builds the client and every later instance reuses it,
     * logging interceptor included.
     */
    public static Retrofit sharedRetrofit;
    public BackgroundCategoryAdapter categoryAdapter;
    /**
     * Backing list handed to the category adapter; BackgroundLoadCallback changes it in place, so
     * it must stay the same instance the adapter holds.
     */
    public ArrayList categoryData;
    public BackgroundCategoryModel categoryModel;
    public Context context;
    /**
     * Starts at 1 in the no-argument constructor and is sent as the page value with each category
     * request.
     */
    public int currentPage;
    public boolean firstLoad;
    public OkHttpClient httpClient;
    public ImageView addButton;
    /**
     * Receiver of the openCategory calls made by CategoryMoreClickListener; it must be set before
     * any category's more button is tapped, because that click dereferences it.
     */
    public BackgroundView backgroundListener;
    public ImageView backButton;
    public BackgroundApi backgroundApi;
    public ImageView colorButton;
    public HttpLoggingInterceptor loggingInterceptor;
    public boolean loading;
    public ProgressBar loadingBar;
    public ConstraintLayout notFoundLayout;
    public int visibleItemCount;
    public int totalItemCount;
    public int pastVisibleItems;
    public StickerDataSource prefsHelper;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public ImageView searchButton;
    public int spanCount;
    public String tag;

    /**
     * Seeds page 1 and an empty category list; the adapter itself is created later, in
     * onCreateView.
     */
    public BackgroundFragment() {
        this.currentPage = 1;
        this.tag = getClass().getSimpleName();
        this.firstLoad = true;
        this.categoryData = new ArrayList();
        this.loading = false;
    }

    /**
     * Assigns nothing, so currentPage stays 0 and categoryData and tag stay null, unlike the
     * no-argument constructor.
     */
    public BackgroundFragment(int i10) {
    }

    public static void setNotFoundVisibility(BackgroundFragment backgroundFragment, boolean z) {
        ConstraintLayout constraintLayout = backgroundFragment.notFoundLayout;
        boolean zVisible = z;
        // 0 and 8 are View.VISIBLE and View.GONE: true shows the not-found layout, false removes
        // it from the layout.
        int i10 = 0;
        if (!zVisible) {
            i10 = 8;
        }
        constraintLayout.setVisibility(i10);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View viewInflate = layoutInflater.inflate(R.layout.fragment_background, viewGroup, false);
        this.recyclerView = (RecyclerView) viewInflate.findViewById(R.id.rvStaggered);
        this.refreshLayout = (SwipeRefreshLayout) viewInflate.findViewById(R.id.swipeMain);
        this.searchButton = (ImageView) viewInflate.findViewById(R.id.iv_search);
        this.backButton = (ImageView) viewInflate.findViewById(R.id.iv_back);
        this.addButton = (ImageView) viewInflate.findViewById(R.id.iv_add);
        this.colorButton = (ImageView) viewInflate.findViewById(R.id.iv_color);
        this.loadingBar = (ProgressBar) viewInflate.findViewById(R.id.progress_load);
        TextView textView = (TextView) viewInflate.findViewById(R.id.tv_title);
        this.notFoundLayout = (ConstraintLayout) viewInflate.findViewById(R.id.cl_not_found);
        ((Button) viewInflate.findViewById(R.id.btn_refresh)).setOnClickListener(new GradientClickListener(this, 0));
        textView.setText(StringDecoder.decode(-1322376337508L, EncodedStringTable.encodedTableTwo));
        // The integer given to GradientClickListener tells the five buttons apart: 0 for refresh,
        // 1 back, 2 color, 3 add, 4 search.
        this.backButton.setOnClickListener(new GradientClickListener(this, 1));
        this.colorButton.setOnClickListener(new GradientClickListener(this, 2));
        this.addButton.setOnClickListener(new GradientClickListener(this, 3));
        this.searchButton.setOnClickListener(new GradientClickListener(this, 4));
        // The adapter outlives view recreation, so the first load runs once per fragment instance;
        // a recreated view reattaches the existing adapter with the data it already holds.
        if (this.categoryAdapter == null) {
            ArrayList arrayList = this.categoryData;
            FragmentCategoryActionListener fragmentCategoryActionListener =
                    new FragmentCategoryActionListener(this);
            BackgroundCategoryAdapter backgroundCategoryAdapter = new BackgroundCategoryAdapter();
            // Each category row previews at most 8 thumbnails.
            backgroundCategoryAdapter.previewLimit = 8;
            backgroundCategoryAdapter.categories = arrayList;
            backgroundCategoryAdapter.listener = fragmentCategoryActionListener;
            this.categoryAdapter = backgroundCategoryAdapter;
            // false makes the callback append to categoryData rather than clear it first.
            loadCategories(false);
        }
        this.recyclerView.setAdapter(this.categoryAdapter);
        this.recyclerView.setHasFixedSize(false);
        this.refreshLayout.setOnRefreshListener(new v7.RefreshListener(9, this));
        LinearLayoutManager linearLayoutManager =
                (LinearLayoutManager) this.recyclerView.getLayoutManager();
        this.recyclerView.addOnScrollListener(new PagingScrollListener(this, linearLayoutManager, 0));
        return viewInflate;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.categoryAdapter != null) {
            // Rebind the rows that are currently on screen
            LinearLayoutManager linearLayoutManager;
            RecyclerView recyclerView = this.recyclerView;
            linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // With rows 2 to 5 on screen, positions 2, 3, 4 and 5 are notified in turn, and then
            // the whole data set is marked changed.
            int iN0 = linearLayoutManager.findFirstVisibleItemPosition();
            LinearLayoutManager linearLayoutManager2 =
                    (LinearLayoutManager) recyclerView.getLayoutManager();
            int iO0 = linearLayoutManager2.findLastVisibleItemPosition();
            int i10 = iN0;
            while (i10 <= iO0) {
                this.categoryAdapter.notifyItemChanged(i10);
                i10++;
            }
            this.categoryAdapter.notifyDataSetChanged();
            return;
        }
        // Reached only when no adapter exists yet; duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.context, StringDecoder.decode(-1279426664548L, EncodedStringTable.encodedTableTwo),
                0).show();
    }

    /**
     * Shows the refresh spinner and requests the page in currentPage; z is passed on to
     * BackgroundLoadCallback, where true clears the existing rows before the response is added.
     * Only the callback turns the spinner off again.
     */
    public final void loadCategories(boolean z) {
        this.refreshLayout.setRefreshing(true);
        // Built once per process: a fresh OkHttpClient with body-level request logging, the base
        // URL from ApiConfig and Gson conversion of response bodies.
        if (sharedRetrofit == null) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            this.loggingInterceptor = loggingInterceptor;
            this.loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.addInterceptor(this.loggingInterceptor);
            this.httpClient = clientBuilder.build();
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.client(this.httpClient);
            retrofitBuilder.baseUrl(ApiConfig.BASE_URL);
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
            sharedRetrofit = retrofitBuilder.build();
        }
        Retrofit retrofit = sharedRetrofit;
        // A new BackgroundApi proxy is created from the shared Retrofit on every call.
        this.backgroundApi = (BackgroundApi) retrofit.create(BackgroundApi.class);
        BackgroundApi backgroundApi = this.backgroundApi;
        String[] strArr = EncodedStringTable.encodedTableTwo;
        // The page argument is currentPage concatenated with a string from StringDecoder, so the
        // number is sent as text; the other two arguments are fixed strings from the same table.
        backgroundApi.fetchCategories(StringDecoder.decode(-1159167580260L, strArr),
                        this.currentPage + StringDecoder.decode(-1270836729956L, strArr), StringDecoder.decode(-1275131697252L, strArr))
                .enqueue(new BackgroundLoadCallback(this, z));
    }
}
