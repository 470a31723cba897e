/*
 * Shows sticker categories in a list loaded page by page from the sticker API. onViewCreated wires
 * the header buttons and, the first time only, creates the StickerCategoryAdapter over the
 * fragment's categories list and calls loadCategories; later view creations reuse that adapter and
 * its data. loadCategories builds one shared Retrofit client and enqueues a request whose
 * StickerCategoryCallback is given this fragment. A PagingScrollListener and a refresh listener
 * are also given the fragment.
 */
package app.miritix.stickers;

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

import app.background.ui.PagingScrollListener;

import callbacks.StickerCategoryCallback;
import callbacks.StickerDataSource;

import decoder.StringDecoder;

import gkds.skd.brabelio.R;

import handlers.StickerColorChangeListener;

import java.util.ArrayList;

import network.ApiConfig;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import stickerkit.CategoryFragmentClickListener;
import stickerkit.StickerApi;

import app.strings.EncodedStringTable;

public class StickerCategoryFragment extends Fragment {
    /**
     * Page number sent to the API by loadCategories; the no-argument constructor starts it at 1.
     */
    public int page;
    public boolean isScrolling;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeMain;
    public ImageView ivSearch;
    public ImageView ivBack;
    public ImageView ivAdd;
    public ImageView ivColor;
    public TextView tvTitle;
    public ConstraintLayout clNotFound;
    public ArrayList categories;
    public StickerCallback listener;
    public int visibleItemCount;
    public int totalItemCount;
    public int pastVisibleItems;
    public StickerCategoryModel categoryModel;
    public ProgressBar progressBar;
    public StickerDataSource dataSource;
    public Context context;
    public StickerCategoryAdapter adapter;
    public StickerApi api;
    public OkHttpClient httpClient;
    public HttpLoggingInterceptor mLoggingInterceptor;
    /**
     * Static, so it is shared by every instance: the first loadCategories call builds it, and
     * every later call reuses it with its logging interceptor and client.
     */
    public static Retrofit retrofit;

    /**
     * Shows or hides the not-found layout; clNotFound must already be bound by onCreateView, or
     * this throws NullPointerException.
     */
    public static void setNotFoundVisible(StickerCategoryFragment fragment, boolean visible) {
        View view;
        int visibility;
        if (visible) {
            view = fragment.clNotFound;
            visibility = View.VISIBLE;
        } else {
            view = fragment.clNotFound;
            visibility = View.GONE;
        }
        view.setVisibility(visibility);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_background, container, false);
        recyclerView = v.findViewById(R.id.rvStaggered);
        swipeMain = v.findViewById(R.id.swipeMain);
        ivSearch = v.findViewById(R.id.iv_search);
        ivBack = v.findViewById(R.id.iv_back);
        ivColor = v.findViewById(R.id.iv_color);
        ivAdd = v.findViewById(R.id.iv_add);
        tvTitle =  v.findViewById(R.id.tv_title);
        // The color button is hidden on this screen.
        ivColor.setVisibility(View.GONE);
        progressBar = v.findViewById(R.id.progress_load);
        clNotFound = v.findViewById(R.id.cl_not_found);

        Button btnRefresh =  v.findViewById(R.id.btn_refresh);
        // The integer selects which action CategoryFragmentClickListener performs; this fragment
        // uses 0 for the refresh button and 1, 2 and 3 for back, add and search.
        btnRefresh.setOnClickListener(new CategoryFragmentClickListener(this, 0));

        return v;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Rebinds each row on screen, so visible positions 2 through 5 give four notifyItemChanged
        // calls; nothing happens before the adapter exists.
        if (adapter != null) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();

            int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();

            for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        ivBack.setOnClickListener(new CategoryFragmentClickListener(this, 1));
        tvTitle.setText(StringDecoder.decode(-4947328735332L, EncodedStringTable.encodedTableTwo));

        ivAdd.setOnClickListener(new CategoryFragmentClickListener(this, 2));
        ivSearch.setOnClickListener(new CategoryFragmentClickListener(this, 3));

        // The adapter is a field and outlives the view, so only the first view builds it and
        // starts the first load; a recreated view gets the same adapter and its loaded categories
        // without a new request.
        if(adapter == null){
            ArrayList<StickerCategoryModel.Alldata> arrayList = categories;
            StickerCategoryListener listener = new StickerCategoryListenerImpl(this);

            StickerCategoryAdapter adapter = new StickerCategoryAdapter();
            adapter.previewLimit = 8;
            // The adapter shares the fragment's categories list object, so items added to that
            // list are what the adapter shows once notified.
            adapter.categories = arrayList;
            adapter.listener = listener;
            this.adapter = adapter;
            loadCategories(false);
        }
        recyclerView.setAdapter(adapter);

        swipeMain.setOnRefreshListener(
                new StickerColorChangeListener(11, this));


        // No layout manager is set in code, so the layout must give the RecyclerView a
        // LinearLayoutManager; the cast in onResume relies on the same.
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        // Paging on scroll is left to PagingScrollListener, which is given this fragment and the
        // layout manager.
        PagingScrollListener scrollListener = new PagingScrollListener(this, layoutManager, 3);
        recyclerView.addOnScrollListener(scrollListener);

    }



    /**
     * Shows the refresh spinner, then enqueues an asynchronous request for the current page;
     * isRefresh is only forwarded to StickerCategoryCallback, which handles the response.
     */
    public final void loadCategories(final boolean isRefresh) {
        swipeMain.setRefreshing(true);
        // Built once and stored statically; BODY logging records full request and response bodies.
        if (retrofit == null) {
            mLoggingInterceptor = new HttpLoggingInterceptor();
            HttpLoggingInterceptor.Level level =
                    HttpLoggingInterceptor.Level.BODY;
            mLoggingInterceptor.setLevel(level);

            OkHttpClient.Builder httpClient2 = new OkHttpClient.Builder();
            httpClient2.addInterceptor(mLoggingInterceptor);
            httpClient = httpClient2.build();
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.client(httpClient);
            builder.baseUrl(ApiConfig.BASE_URL);
            builder.addConverterFactory(GsonConverterFactory.create());
            retrofit = builder.build();

        }
        // A new StickerApi proxy is made on each call, but every one comes from the same Retrofit
        // instance.
        api = retrofit.create(StickerApi.class);

        // The page argument is the current page number joined with a decoded suffix; the callback
        // gets this fragment, the refresh flag and 1.
        api.getCategories(StringDecoder.decode(-4839954552932L, EncodedStringTable.encodedTableTwo),
                        page + StringDecoder.decode(-4938738800740L, EncodedStringTable.encodedTableTwo),
                        StringDecoder.decode(-4943033768036L, EncodedStringTable.encodedTableTwo))
                .enqueue(new StickerCategoryCallback(this,
                        isRefresh, 1));

    }

    /**
     * Starts on page 1 with an empty categories list, which the adapter will share.
     */
    public StickerCategoryFragment() {
        page = 1;
        isScrolling = false;
        categories = new ArrayList<>();
    }

    /**
     * This constructor sets no fields, so page is 0, isScrolling false and categories null; the
     * adapter then receives a null list and shows zero rows.
     */
    public StickerCategoryFragment(int i) {}

}
