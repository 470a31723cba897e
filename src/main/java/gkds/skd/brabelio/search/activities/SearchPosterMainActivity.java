/*
 * Shows poster templates for one category in a staggered grid, with pull-to-refresh and a scroll
 * listener for paging. onCreate reads the category name from the intent, replacing the decoded
 * default key and setting the title, then calls loadData(false). loadData checks connectivity:
 * when offline it shows only the no-internet panel, and when online fetchTemplates shows the main
 * panel, starts the spinner and sends an asynchronous request for the current page. The response
 * goes to StickerCategoryCallback. One static Retrofit client is built lazily and shared by all
 * instances.
 */
package gkds.skd.brabelio.search.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import network.ApiConfig;

import app.connectivity.ConnectivityCheck;

import gkds.skd.brabelio.R;
import brabelio.main.models.TemplateModel;

import searchactions.NetworkRetryAction;
import searchactions.PosterScreenClickListener;
import searchcallbacks.SearchTemplateCallback;
import searchlist.SearchTemplateAdapter;

import ads.ActivityUtils;

import java.util.ArrayList;

import app.background.ui.PagingScrollListener;

import callbacks.StickerCategoryCallback;

import decoder.StringDecoder;

import app.strings.EncodedStringTable;

import helpers.ParcelUtils;

import api.TemplateApiService;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SearchPosterMainActivity extends AppCompatActivity {
    /**
     * The field is static, so the first fetch in the process builds the client and later instances
     * of this screen reuse it.
     */
    public static Retrofit retrofitClient;
    public ConstraintLayout cl_main, cl_not_found, cl_no_internet;
    public SwipeRefreshLayout swipeRefresh;
    public String categoryKey = StringDecoder.decode(-11995370068068L, EncodedStringTable.encodedTableTwo);
    public Call<TemplateModel> templateCall;
    public SearchTemplateAdapter templateAdapter;
    public TemplateModel templateModel;
    /**
     * page starts at 1 and isScrolling guards against overlapping page loads.
     */
    public int visibleItemCount, totalItemCount, pastVisibleItems;
    public boolean isScrolling = false;
    public int page = 1;
    /**
     * The adapter receives this same list instance, so the list's contents are what the grid
     * shows.
     */
    public final ArrayList templates= new ArrayList();
    public final String tag = getClass().getSimpleName();

    /**
     * z is forwarded unchanged to the retry action and, through fetchTemplates, to the response
     * callback.
     */
    public final void loadData(boolean z) {
        if (ConnectivityCheck.check(this, false, new NetworkRetryAction(this, z))) {
            fetchTemplates(z);
            return;
        }
        // No request is sent on this path, so the spinner is stopped here.
        swipeRefresh.setRefreshing(false);
        if (cl_main.getVisibility() == View.VISIBLE)
            cl_main.setVisibility(View.GONE);
        if (cl_not_found.getVisibility() == View.VISIBLE)
            cl_not_found.setVisibility(View.GONE);
        if (cl_no_internet.getVisibility() == View.GONE)
            cl_no_internet.setVisibility(View.VISIBLE);
    }

    /**
     * The spinner is switched on here, and this method never switches it off, so that depends on
     * later code.
     */
    public final void fetchTemplates(boolean z) {
        if (cl_not_found.getVisibility() == View.VISIBLE)
            cl_not_found.setVisibility(View.GONE);
        if (cl_no_internet.getVisibility() == View.VISIBLE)
            cl_no_internet.setVisibility(View.GONE);
        if (cl_main.getVisibility() == View.GONE) {
            cl_main.setVisibility(View.VISIBLE);
        }
        swipeRefresh.setRefreshing(true);
        if (retrofitClient == null) {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            // With level NONE the interceptor logs nothing for any request.
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
            okHttpClientBuilder.addInterceptor(httpLoggingInterceptor);
            OkHttpClient okHttpClient = okHttpClientBuilder.build();
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.client(okHttpClient);
            retrofitBuilder.baseUrl(ApiConfig.BASE_URL);
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
            retrofitClient = retrofitBuilder.build();
        }

        TemplateApiService service = (TemplateApiService) retrofitClient.create(TemplateApiService.class);
        // The call is kept in templateCall. The second argument is the page number followed by a
        // decoded suffix, so page 2 begins with "2". The third argument is a decoded prefix
        // followed by categoryKey.
        templateCall = service.getTemplates(
                StringDecoder.decode(-12119924119652L, EncodedStringTable.encodedTableTwo),
                page + StringDecoder.decode(-12188643596388L, EncodedStringTable.encodedTableTwo),
                StringDecoder.decode(-12192938563684L, EncodedStringTable.encodedTableTwo) + categoryKey
        );

        StickerCategoryCallback c = new StickerCategoryCallback(this, z, 4);
        // enqueue returns at once; Retrofit on Android delivers the response or failure to the
        // callback on the main thread.
        templateCall.enqueue(c);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template_by_category);

        FrameLayout fl_banner_ads = findViewById(R.id.fl_banner_ads);

        ActivityUtils.showSmallNativeAd(this, this, fl_banner_ads);
        ParcelUtils.updateBannerContainer(this, findViewById(R.id.fl_banner_ads));

        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new PosterScreenClickListener(this, 0));

        TextView tv_title = findViewById(R.id.tv_title);
        RecyclerView rvStaggered = findViewById(R.id.rvStaggered);

        swipeRefresh = findViewById(R.id.swipeMain);
        cl_not_found = findViewById(R.id.cl_not_found);
        cl_no_internet = findViewById(R.id.cl_no_internet);
        cl_main = findViewById(R.id.cl_main);

        Button btn_internet_retry = findViewById(R.id.btn_internet_retry);
        Button btn_go_back = findViewById(R.id.btn_go_back);

        btn_internet_retry.setOnClickListener(new PosterScreenClickListener(this, 1));
        btn_go_back.setOnClickListener(new PosterScreenClickListener(this, 2));

        templateAdapter = new SearchTemplateAdapter(this, templates, new SearchTemplateCallback(this));
        rvStaggered.setItemAnimator(new DefaultItemAnimator());
        rvStaggered.setAdapter(templateAdapter);
        rvStaggered.setHasFixedSize(false);

        // The layout manager comes from the layout XML; the cast assumes a
        // StaggeredGridLayoutManager, and the result is null if none is set.
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) rvStaggered.getLayoutManager();
        if (layoutManager != null) {
            // GAP_HANDLING_NONE stops the grid from shuffling items between spans to close gaps
            // while scrolling.
            layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        }

        // The paging listener is given the layout manager even when it is null.
        rvStaggered.addOnScrollListener(new PagingScrollListener(this, layoutManager, 6));
        // Pull-to-refresh uses a separate SearchTemplateCallback instance from the one given to
        // the adapter.
        swipeRefresh.setOnRefreshListener(new SearchTemplateCallback(this));

        // When the extra is present, its value becomes both categoryKey and the title; otherwise
        // the decoded default key and the layout's title remain.
        if (getIntent().hasExtra(StringDecoder.decode(-11999665035364L, EncodedStringTable.encodedTableTwo))) {
            String name = getIntent().getStringExtra(StringDecoder.decode(-12059794577508L, EncodedStringTable.encodedTableTwo));
            categoryKey = name;
            tv_title.setText(name);
        }

        // The first load passes false.
        loadData(false);

    }
}
