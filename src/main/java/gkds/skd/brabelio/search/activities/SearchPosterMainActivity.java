package gkds.skd.brabelio.search.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import config.ApiConfig;

import com.google.android.gms.internal.ads.xp1;
import com.google.android.gms.internal.play_billing.m0_2;

import gkds.skd.brabelio.R;
import brabelio.main.models.TemplateModel;

import searchactions.PosterScreenClickListener;
import searchactions.RefreshListener;

import base.BaseActivity;
import base.NetworkRetryAction;

import helpers.ActivityUtils;

import templates.TemplateAdapter;

import java.util.ArrayList;

import logging.LogLevel;
import logging.LoggingInterceptor;

import app.background.ui.PagingScrollListener;

import callbacks.StickerCategoryCallback;

import recycler.ListItemAnimator;

import decoder.StringDecoder;

import app.strings.EncodedStringTable;

import util.ParcelUtils;

import network.RequestContext;

import http.HttpClientBuilder;
import http.HttpClientFactory;

import converter.JsonConverterFactory;

import service.TemplateService;

/**
 * Shows paged search results for a query passed in by the search screen, with separate layouts for
 * results, not found and no connection.
 */
public class SearchPosterMainActivity extends BaseActivity {
    /**
     * Shared static client built on first fetch and reused by later fetches and later instances.
     */
    public static xp1 retrofitClient;
    public ConstraintLayout cl_main, cl_not_found, cl_no_internet;
    public SwipeRefreshLayout swipeRefresh;
    public String categoryKey = StringDecoder.decode(-11995370068068L, EncodedStringTable.encodedTableTwo);
    public RequestContext templateCall;
    public TemplateAdapter templateAdapter;
    public TemplateModel templateModel;
    /**
     * pageNumber starts at 1 and isLoading guards against overlapping page loads.
     */
    public int visibleCount, firstVisibleItem, lastVisibleItem;
    public boolean isLoading = false;
    public int pageNumber = 1;
    public final ArrayList templates= new ArrayList();
    public final String tag = getClass().getSimpleName();

    /**
     * Fetches only when the connectivity check passes; otherwise it stops the refresh spinner and
     * shows only the no-internet layout.
     */
    public final void checkNetworkAndLoad(boolean z) {
        if (m0_2.v(this, false, new NetworkRetryAction(this, z))) {
            fetchTemplates(z);
            return;
        }
        swipeRefresh.setRefreshing(false);
        if (cl_main.getVisibility() == View.VISIBLE)
            cl_main.setVisibility(View.GONE);
        if (cl_not_found.getVisibility() == View.VISIBLE)
            cl_not_found.setVisibility(View.GONE);
        if (cl_no_internet.getVisibility() == View.GONE)
            cl_no_internet.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the main layout and the refresh spinner before the request so the result callback
     * finds them in this state.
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
            LoggingInterceptor httpLoggingInterceptor = new LoggingInterceptor();
            httpLoggingInterceptor.setLevel(LogLevel.NONE);
            HttpClientBuilder okHttpClientBuilder = new HttpClientBuilder();
            okHttpClientBuilder.addInterceptor(httpLoggingInterceptor);
            HttpClientFactory okHttpClient = new HttpClientFactory(okHttpClientBuilder);
            xp1 retrofitBuilder = new xp1();
            retrofitBuilder.d = okHttpClient;
            retrofitBuilder.b(ApiConfig.baseUrl);
            retrofitBuilder.a(JsonConverterFactory.create());
            retrofitClient = retrofitBuilder.c();
        }

        TemplateService service = (TemplateService) retrofitClient.f(TemplateService.class);
        // The page number and category key are sent as text built by string concatenation.
        templateCall = service.getTemplates(
                StringDecoder.decode(-12119924119652L, EncodedStringTable.encodedTableTwo),
                pageNumber + StringDecoder.decode(-12188643596388L, EncodedStringTable.encodedTableTwo),
                StringDecoder.decode(-12192938563684L, EncodedStringTable.encodedTableTwo) + categoryKey
        );

        // The callback gets the refresh flag so it can handle a fresh load differently from a
        // next-page load.
        StickerCategoryCallback c = new StickerCategoryCallback(this, z, 4);
        templateCall.enqueue(c);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template_by_category);

        FrameLayout fl_banner_ads = findViewById(R.id.fl_banner_ads);

        ActivityUtils.loadBanner(this, this, fl_banner_ads);
        ParcelUtils.setUp(this, findViewById(R.id.fl_banner_ads));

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

        templateAdapter = new TemplateAdapter(this, templates, new RefreshListener(this));
        rvStaggered.setItemAnimator(new ListItemAnimator());
        rvStaggered.setAdapter(templateAdapter);
        rvStaggered.setHasFixedSize(false);

        // The cast assumes the layout sets a staggered grid manager; if none is set, the pager
        // listener gets null.
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) rvStaggered.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.c(null);
            if (layoutManager.C != 0) {
                layoutManager.C = 0;
                layoutManager.o0();
            }
        }

        rvStaggered.h(new PagingScrollListener(this, layoutManager, 6));
        swipeRefresh.setOnRefreshListener(new RefreshListener(this));

        // Without this extra, the default categoryKey is used and the title keeps its layout text.
        if (getIntent().hasExtra(StringDecoder.decode(-11999665035364L, EncodedStringTable.encodedTableTwo))) {
            String name = getIntent().getStringExtra(StringDecoder.decode(-12059794577508L, EncodedStringTable.encodedTableTwo));
            categoryKey = name;
            tv_title.setText(name);
        }

        // The first load runs only after the views, adapter and category key are ready.
        checkNetworkAndLoad(false);

    }
}
