/*
 * Lists templates for one category in a staggered grid and loads them from the template API page
 * by page. The category name and a starting list can come from the intent. If the intent has no
 * list, the first page is fetched at once. The Retrofit client is shared through a static field
 * and built on first use. Each fetch goes through loadData, which shows the refresh spinner and
 * sends the result to StickerCategoryCallback with the refresh flag. The paging scroll listener,
 * the swipe-to-refresh callback and onResume all trigger further loads, and onResume reloads from
 * page 1 when a flag is set in session preferences.
 */
package app.brabelio.main.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import templatelist.TemplateAdapter;
import ads.ActivityUtils;
import api.TemplateApiService;
import callbacks.StickerCategoryCallback;
import decoder.StringDecoder;
import gkds.skd.brabelio.R;
import brabelio.main.models.TemplateModel;
import helpers.ParcelUtils;
import network.ApiConfig;
import app.background.ui.PagingScrollListener;
import prefs.SessionManager;
import app.strings.EncodedStringTable;

import java.util.ArrayList;

public class TemplateByCategoryActivity extends AppCompatActivity {
    /**
     * The same list object is handed to the adapter in onCreate, so changes to it show up after
     * the adapter is notified.
     */
    public ArrayList templates;
    /**
     * 1-based page number sent with each request; onResume resets it to 1 before a refresh.
     */
    public int page;
    public boolean isScrolling;
    /**
     * Static so one built client is shared by all instances; it is created lazily in
     * loadData.
     */
    public static Retrofit apiClient;
    public TemplateAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;
    public String categoryName;
    public TemplateModel templateModel;
    public int visibleItemCount;
    public int totalItemCount;
    public int pastVisibleItems;
    public SessionManager sessionManager;

    public TemplateByCategoryActivity() {
        this.templates = new ArrayList();
        this.page = 1;
        this.isScrolling = false;
        this.categoryName = StringDecoder.decode(-9839296485476L, EncodedStringTable.encodedTableTwo);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template_by_category);
        // A small native ad goes into the banner frame, and ParcelUtils then updates that same
        // container.
        ActivityUtils.showSmallNativeAd(this, this, (FrameLayout) findViewById(R.id.fl_banner_ads));
        ParcelUtils.updateBannerContainer(this, findViewById(R.id.fl_banner_ads));
        this.sessionManager = new SessionManager(this);
        RecyclerView recyclerView = findViewById(R.id.rvStaggered);
        this.swipeRefresh = findViewById(R.id.swipeMain);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        ImageView backIcon = (ImageView) findViewById(R.id.iv_back);

        // One listener class serves three buttons; the mode given to it (0 back, 1 retry, 2 go
        // back) picks its action.
        backIcon.setOnClickListener(new TemplateCategoryClickListener(this, 0));
        Button tryAgain = (Button) findViewById(R.id.btn_internet_retry);
        Button goBack = (Button) findViewById(R.id.btn_go_back);
        tryAgain.setOnClickListener(new TemplateCategoryClickListener(this, 1));
        goBack.setOnClickListener(new TemplateCategoryClickListener(this, 2));

        Intent intent = getIntent();
        // The category passed in replaces the default name and also becomes the title; otherwise
        // the title keeps its layout text.
        if (intent.hasExtra(StringDecoder.decode(-9843591452772L, EncodedStringTable.encodedTableTwo))) {
            this.categoryName = intent.getStringExtra(StringDecoder.decode(-9903720994916L, EncodedStringTable.encodedTableTwo));
            tvTitle.setText(this.categoryName);
        }

        // Templates passed in the intent are shown as they are. When that same extra is absent,
        // loadData runs the first fetch below.
        this.templates = intent.hasExtra(StringDecoder.decode(-9963850537060L, EncodedStringTable.encodedTableTwo)) ? intent.getParcelableArrayListExtra(StringDecoder.decode(-10023980079204L, EncodedStringTable.encodedTableTwo)) : new ArrayList();

        this.adapter = new TemplateAdapter(getApplicationContext(), templates, new TemplateCategoryCallback(this));
        recyclerView.setAdapter(this.adapter);
        recyclerView.setHasFixedSize(false);

        if (!intent.hasExtra(StringDecoder.decode(-10084109621348L, EncodedStringTable.encodedTableTwo))) {
            loadData(false);
        }

        // The cast needs the layout to set a StaggeredGridLayoutManager on this RecyclerView; any
        // other manager throws ClassCastException here.
        StaggeredGridLayoutManager gridLayoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
        // Type 5 of the paging listener is this screen; it loads the next page at the list's end.
        recyclerView.addOnScrollListener(new PagingScrollListener(this, gridLayoutManager, 5));
        // The same callback type passed to the adapter also handles pull-to-refresh.
        this.swipeRefresh.setOnRefreshListener(new TemplateCategoryCallback(this));
    }

    /**
     * Shows the spinner first and hands isRefreshing to the callback, so it can tell a reload
     * apart from a next-page load.
     */
    public final void loadData(boolean isRefreshing) {
        swipeRefresh.setRefreshing(true);

        if (apiClient == null) {
            HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
            // Level NONE adds the interceptor but logs nothing.
            logger.setLevel(HttpLoggingInterceptor.Level.NONE);

            OkHttpClient.Builder client = new OkHttpClient.Builder();
            client.addInterceptor(logger);

            OkHttpClient httpClient = client.build();

            Retrofit.Builder builder = new Retrofit.Builder();
            builder.client(httpClient);
            builder.baseUrl(ApiConfig.BASE_URL);
            builder.addConverterFactory(GsonConverterFactory.create());
            apiClient = builder.build();
        }

        // The service proxy is created on each call, while the client behind it is built only
        // once.
        TemplateApiService apiService = (TemplateApiService) apiClient.create(TemplateApiService.class);
        // The current page is joined to a decoded suffix to make one string argument, so the page
        // is sent as text; the category name is the last argument.
        apiService.getTemplates(StringDecoder.decode(-10281678116964L, EncodedStringTable.encodedTableTwo),
                        page + StringDecoder.decode(-10380462364772L, EncodedStringTable.encodedTableTwo),
                        StringDecoder.decode(-10384757332068L, EncodedStringTable.encodedTableTwo), categoryName)
                .enqueue(new StickerCategoryCallback(this, isRefreshing, 3));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A flag in session preferences asks for a full reload when this screen comes back into
        // view.
        if (((SharedPreferences) sessionManager.preferences).getBoolean(StringDecoder.decode(-10144239163492L, EncodedStringTable.encodedTableTwo), false)) {
            ParcelUtils.updateBannerContainer(this, findViewById(R.id.fl_banner_ads));
            ((SharedPreferences.Editor) sessionManager.editor).putBoolean(StringDecoder.decode(-10212958640228L, EncodedStringTable.encodedTableTwo), false).apply();
            page = 1;
            loadData(true);
        }
    }

}
