/*
 * A fragment that fetches pages of shape categories over Retrofit and shows them in a RecyclerView
 * with pull-to-refresh, a not-found panel and a back button. onCreateView finds the views and
 * wires the click listeners. On first creation it also builds the ShapeCategoryAdapter over the
 * shared items list and starts the first load. loadShapes sends the request, and ShapeLoadCallback
 * fills items, notifies the adapter and hides the progress indicators. Items, adapter and page
 * live on the fragment, so a new view reuses them.
 */
package miritix.shapes;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import decoder.StringDecoder;

import gkds.skd.brabelio.R;

import java.util.ArrayList;

import app.background.ui.PagingScrollListener;

import app.shapes.ui.ShapeApi;
import app.shapes.ui.ShapeFragmentClickListener;

import callbacks.StickerDataSource;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.strings.EncodedStringTable;

public class ShapeFragment extends Fragment {
    /**
     * Static, so the one Retrofit built by the first loadShapes call is reused by every later call
     * and by every instance of the fragment.
     */
    public static Retrofit sharedRetrofit;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    public ImageView searchButton;
    public ImageView backButton;
    public ImageView addButton;
    public TextView titleView;
    public StickerDataSource backgroundButtonsHolder;
    public ImageView colorButton;
    public ConstraintLayout notFoundLayout;
    public ShapeCategoryAdapter adapter;
    public ShapeFragmentListener listener;
    public ShapeApi apiService;
    public ProgressBar progressBar;
    public Context context;
    public HttpLoggingInterceptor loggingInterceptor;
    public OkHttpClient httpClient;
    /**
     * totalItemCount, visibleItemCount and pastVisibleItems are written by PagingScrollListener.
     */
    public int totalItemCount;
    public int visibleItemCount;
    /**
     * The page number sent with each request; it starts at 1 in the no-argument constructor.
     */
    public int page;
    public int pastVisibleItems;
    public boolean isScrolling;
    public ShapeCategoryModel categoryModel;
    /**
     * A raw list shared by reference with the adapter and appended to by ShapeLoadCallback, so
     * each change needs a matching adapter notify call.
     */
    public ArrayList items;

    public ShapeFragment() {
        this.page = 1;
        this.isScrolling = false;
        this.items = new ArrayList();
    }

    public ShapeFragment(int i) {
    }

    /**
     * Shows the not-found panel when show is true and removes it from layout otherwise.
     */
    public static void showNotFound(ShapeFragment fragment, boolean show) {
        fragment.notFoundLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_background, container, false);
        this.recyclerView = rootView.findViewById(R.id.rvStaggered);
        this.swipeRefresh = rootView.findViewById(R.id.swipeMain);
        this.searchButton = rootView.findViewById(R.id.iv_search);
        this.colorButton = rootView.findViewById(R.id.iv_color);
        this.backButton = rootView.findViewById(R.id.iv_back);
        this.addButton = rootView.findViewById(R.id.iv_add);
        this.titleView = rootView.findViewById(R.id.tv_title);
        // The add and color buttons in this layout are hidden on this screen.
        this.addButton.setVisibility(View.GONE);
        this.colorButton.setVisibility(View.GONE);
        this.progressBar = rootView.findViewById(R.id.progress_load);
        this.notFoundLayout = rootView.findViewById(R.id.cl_not_found);
        Button refreshButton = rootView.findViewById(R.id.btn_refresh);
        refreshButton.setOnClickListener(new ShapeFragmentClickListener(this, 0));
        this.backButton.setOnClickListener(new ShapeFragmentClickListener(this, 1));
        this.titleView.setText(StringDecoder.decode(-3757622794340L, EncodedStringTable.encodedTableTwo));
        this.addButton.setOnClickListener(new ShapeFragmentClickListener(this, 2));
        this.searchButton.setOnClickListener(new ShapeFragmentClickListener(this, 3));

        // The adapter and the first load are set up once per fragment instance; when the view is
        // recreated later, the existing adapter and its items are reattached without a new
        // request.
        if (this.adapter == null) {
            ArrayList itemList = this.items;
            ShapeAdapterListener listener = new ShapeAdapterListener(this);
            ShapeCategoryAdapter adapter = new ShapeCategoryAdapter();
            adapter.maxPreviewCount = 8;
            adapter.context = this.context;
            adapter.categories = itemList;
            adapter.listener = listener;
            this.adapter = adapter;
            // loadShapes runs only after swipeRefresh has been found, because its first step turns
            // on the refresh spinner.
            this.loadShapes(false);
        }

        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setHasFixedSize(false);
        this.swipeRefresh.setOnRefreshListener(new tasks.RemoteMessageParams(12, this));

        // The layout manager is not set here, so rvStaggered must already carry a
        // LinearLayoutManager from the layout; any other manager type fails this cast.
        LinearLayoutManager layoutManager = (LinearLayoutManager) this.recyclerView.getLayoutManager();
        this.recyclerView.addOnScrollListener(new PagingScrollListener(this, layoutManager, 2));

        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.adapter != null) {
            // Rebind the rows that are currently on screen
            LinearLayoutManager layoutManager = (LinearLayoutManager) this.recyclerView.getLayoutManager();
            int firstVisible = layoutManager.findFirstVisibleItemPosition();
            int lastVisible = ((LinearLayoutManager) this.recyclerView.getLayoutManager()).findLastVisibleItemPosition();

            // Rebinds each visible row; for example, positions 2 to 5 on screen give four
            // notifyItemChanged calls.
            for (int i = firstVisible; i <= lastVisible; i++) {
                this.adapter.notifyItemChanged(i);
            }
        }
    }

    public final void loadShapes(boolean showLoading) {
        // The refresh spinner is shown before the request, and both ShapeLoadCallback paths turn
        // it off again.
        this.swipeRefresh.setRefreshing(true);
        // The client is built once and shared by all instances
        if (sharedRetrofit == null) {
            // Logs full request and response bodies; the interceptor and client fields are set
            // only on the instance that built the shared Retrofit.
            this.loggingInterceptor = new HttpLoggingInterceptor();
            this.loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.addInterceptor(this.loggingInterceptor);
            this.httpClient = builder.build();
            Retrofit.Builder retrofit = new Retrofit.Builder();
            retrofit.client(this.httpClient);
            retrofit.baseUrl(network.ApiConfig.BASE_URL);
            retrofit.addConverterFactory(GsonConverterFactory.create());
            sharedRetrofit = retrofit.build();
        }
        // The API proxy is recreated from the shared Retrofit on every call.
        this.apiService = sharedRetrofit.create(ShapeApi.class);
        String[] tag = EncodedStringTable.encodedTableTwo;
        ShapeApi apiService = this.apiService;
        String leadingArg = StringDecoder.decode(-3658838546532L, tag);
        // The current page is turned into text and joined with a decoded suffix, then passed as
        // the middle argument.
        String pageStr = this.page + StringDecoder.decode(-3749032859748L, tag);
        String trailingArg = StringDecoder.decode(-3753327827044L, tag);
        // showLoading is handed to the callback, where true clears the existing items before the
        // new page is added.
        apiService.fetchShapeCategories(leadingArg, pageStr, trailingArg)
                .enqueue(new ShapeLoadCallback(this, showLoading));
    }
}
