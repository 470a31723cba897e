/*
 * A fragment that lists font-family categories fetched over HTTP and shows them through
 * FontFamilyCategoryAdapter. onCreateView binds the layout's views and wires the header buttons to
 * HeaderClickListener. On the first creation it also builds the adapter over fontFamilyList and
 * starts loadFontFamilies. loadFontFamilies builds one shared Retrofit client on demand, requests
 * the current page and hands the result to StickerCategoryCallback together with its flag.
 * Pull-to-refresh goes to RemoteMessageParams and scrolling goes to PagingScrollListener, and each
 * receives this fragment.
 */
package gkds.skd.miritix.fontfamily;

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

import tasks.RemoteMessageParams;

import callbacks.StickerCategoryCallback;
import callbacks.StickerDataSource;

import decoder.StringDecoder;

import editor.FontApiService;
import editor.HeaderClickListener;

import app.strings.EncodedStringTable;

import gkds.skd.brabelio.R;

import java.util.ArrayList;

import app.background.ui.PagingScrollListener;

import network.ApiConfig;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FontFamilyFragment extends Fragment {
    /**
     * Static, so one client serves every instance of this fragment and outlives any single view.
     * It is built once, in loadFontFamilies.
     */
    public static Retrofit retrofitClient;
    public FontFamilyCategoryAdapter categoryAdapter;
    public OkHttpClient httpClient;
    public RecyclerView staggeredList;
    public SwipeRefreshLayout swipeRefresh;
    public ImageView colorButton;
    public ImageView searchButton;
    public ImageView backButton;
    public ImageView addButton;
    public TextView titleView;
    public ProgressBar progressBar;
    public ConstraintLayout notFoundLayout;
    public StickerDataSource listAdapter;
    public HttpLoggingInterceptor loggingInterceptor;
    public Context context;

    /**
     * The page number sent with the next request, starting at 1.
     */
    public int page;
    public int visibleItemCount;
    public int totalItemCount;
    public boolean isLoading;
    public FontFamilyCallback callback;
    /**
     * The backing list that the category adapter shows by reference, so updates must go into this
     * same list object for the adapter to see them.
     */
    public ArrayList fontFamilyList;
    public FontFamilyCategoryModel categoryModel;
    public FontApiService apiService;
    public int pastVisibleItems;

    /**
     * Starts at page 1, with nothing loading and an empty category list.
     */
    public FontFamilyFragment() {
        page = 1;
        isLoading = false;
        fontFamilyList = new ArrayList();
    }

    public FontFamilyFragment(int mode) {}

    /**
     * Shows the not-found layout when z is true (visibility 0, VISIBLE) and hides it otherwise (8,
     * GONE).
     */
    public static void setNotFoundVisible(FontFamilyFragment fontFamilyFragment, boolean z) {
        ConstraintLayout clSignature;
        int i = 0;
        if (z) {
            clSignature = fontFamilyFragment.notFoundLayout;
        } else {
            clSignature = fontFamilyFragment.notFoundLayout;
            i = 8;
        }
        clSignature.setVisibility(i);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflates fragment_background, and every view below is looked up from it.
        View viewInflate = layoutInflater.inflate(R.layout.fragment_background, viewGroup, false);
        staggeredList = (RecyclerView) viewInflate.findViewById(R.id.rvStaggered);
        swipeRefresh = (SwipeRefreshLayout) viewInflate.findViewById(R.id.swipeMain);
        colorButton = (ImageView) viewInflate.findViewById(R.id.iv_color);
        searchButton = (ImageView) viewInflate.findViewById(R.id.iv_search);
        backButton = (ImageView) viewInflate.findViewById(R.id.iv_back);
        addButton = (ImageView) viewInflate.findViewById(R.id.iv_add);
        titleView = (TextView) viewInflate.findViewById(R.id.tv_title);
        progressBar = (ProgressBar) viewInflate.findViewById(R.id.progress_load);
        notFoundLayout = (ConstraintLayout) viewInflate.findViewById(R.id.cl_not_found);
        ((Button) viewInflate.findViewById(R.id.btn_refresh)).setOnClickListener(new HeaderClickListener(this, 0));
        // One HeaderClickListener type serves refresh, back, add and search, and each control gets
        // its own code from 0 to 3.
        backButton.setOnClickListener(new HeaderClickListener(this, 1));
        titleView.setText(StringDecoder.decode(-2494902409316L, EncodedStringTable.encodedTableTwo));

        // The color and add buttons are hidden. The add button still gets a listener, but it can't
        // be tapped while it is gone.
        colorButton.setVisibility(View.GONE);

        addButton.setVisibility(View.GONE);
        addButton.setOnClickListener(new HeaderClickListener(this, 2));
        searchButton.setOnClickListener(new HeaderClickListener(this, 3));
        // The adapter is a field of the fragment instance, so a recreated view reuses it and
        // issues no new request. Only the first view creation loads data.
        if (categoryAdapter == null) {
            FontFamilyCategoryAdapter fontFamilyCategoryAdapter = new FontFamilyCategoryAdapter();
            fontFamilyCategoryAdapter.previewCount = 8;
            // context is the editor activity the opener assigned.
            fontFamilyCategoryAdapter.context = context;
            fontFamilyCategoryAdapter.categories = fontFamilyList;
            fontFamilyCategoryAdapter.listener = new FontFamilyListenerImpl(this);
            categoryAdapter = fontFamilyCategoryAdapter;
            // The first load runs with z set to false.
            loadFontFamilies(false);
        }
        // Attached on every view creation, because each view brings a new RecyclerView.
        staggeredList.setAdapter(categoryAdapter);
        staggeredList.setHasFixedSize(false);
        swipeRefresh.setOnRefreshListener(new RemoteMessageParams(11, this));
        // No layout manager is set in this method, so the list must already have a
        // LinearLayoutManager; any other type fails this cast.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) staggeredList.getLayoutManager();
        staggeredList.addOnScrollListener(new PagingScrollListener(this, linearLayoutManager, 1));
        return viewInflate;
    }

    /**
     * Starts an asynchronous fetch of the current page. The flag z is passed unchanged to
     * StickerCategoryCallback. This method turns the refresh spinner on and never turns it off.
     */
    public final void loadFontFamilies(boolean z) {
        // swipeRefresh must already be bound, so this must only be called after onCreateView.
        swipeRefresh.setRefreshing(true);
        // A one-time lazy setup. Later calls, and other instances, reuse the static client, so an
        // instance that didn't build it keeps loggingInterceptor and httpClient null.
        if (retrofitClient == null) {
            HttpLoggingInterceptor httpLogger = new HttpLoggingInterceptor();
            loggingInterceptor = httpLogger;
            // BODY level logs full request and response bodies.
            httpLogger.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.addInterceptor(loggingInterceptor);
            httpClient = clientBuilder.build();
            Retrofit.Builder clientFactory = new Retrofit.Builder();
            clientFactory.client(httpClient);
            clientFactory.baseUrl(ApiConfig.BASE_URL);
            // Gson converts the response JSON into the API's model types.
            clientFactory.addConverterFactory(GsonConverterFactory.create());
            retrofitClient = clientFactory.build();
        }
        // Creates a service proxy on every call, and apiService keeps the latest one.
        FontApiService fontApiService = (FontApiService) retrofitClient.create(FontApiService.class);
        apiService = fontApiService;
        // The page argument is the page number joined with a decoded suffix, as string
        // concatenation, and the other two arguments are decoded too. enqueue returns at once, and
        // the result is delivered to StickerCategoryCallback with z and 0.
        apiService.fetchFontFamilies(StringDecoder.decode(-2400413128804L, EncodedStringTable.encodedTableTwo), page + StringDecoder.decode(-2486312474724L, EncodedStringTable.encodedTableTwo), StringDecoder.decode(-2490607442020L, EncodedStringTable.encodedTableTwo)).enqueue(new StickerCategoryCallback(this, z, 0));
    }
}
