/*
 * Shows stickers in a two-column grid in one of two modes, chosen by whether arguments were
 * passed. With arguments it titles the screen with a category name and shows stickers taken from
 * the bundle; without them it shows a search box and starts a search request at once. Requests go
 * through loadStickersByCategory or searchStickers, which share the Retrofit from getRetrofit and
 * report to a StickerResponseCallback given this fragment. Scroll, text, editor-action and refresh
 * handlers are also given this fragment, and the scroll and refresh handlers receive the arguments
 * bundle.
 */
package app.miritix.stickers;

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

import callbacks.ItemActionListener;

import decoder.StringDecoder;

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

import stickerkit.SearchFragmentClickListener;
import stickerkit.StickerApi;
import stickerkit.StickerResponseCallback;

import app.strings.EncodedStringTable;

public class StickerSearchFragment extends Fragment {
    public StickerSearchAdapter adapter;
    /**
     * Replaced in onCreateView, and the adapter then gets that same list object.
     */
    public ArrayList<StickerModel.Alldata> stickers = new ArrayList<>();
    public EditText etSearch;
    public ImageView ivSearch;
    public ImageView ivBack;
    public RecyclerView recyclerView;
    public View noDataFound;
    public TextView tvTitle;
    public CardView cvSearchLayout;
    public int visibleItemCount;
    /**
     * Host callback; only the two-argument constructor sets it, so it is null with the no-argument
     * one.
     */
    public StickerCallback listener = null;
    public SwipeRefreshLayout swipeMain;
    public StickerModel stickerModel2;
    public StickerApi api;
    /**
     * Category name sent by loadStickersByCategory; a constructor sets a decoded default, and
     * onCreateView replaces it with the argument value when the key is present.
     */
    public String categoryName;
    public boolean isLoading = false;
    /**
     * Page number sent with each request; starts at 1.
     */
    public int mCurrentPage = 1;
    public int firstVisibleItem;
    public int totalItemCount;
    public ProgressBar progressLoad;
    public Context context;
    /**
     * Static, so every instance shares it; getRetrofit builds it once.
     */
    public static Retrofit retrofit;

    public OkHttpClient httpClient;
    public HttpLoggingInterceptor mLoggingInterceptor;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_background_by_category, container, false);
        recyclerView = v.findViewById(R.id.rvStaggered);
        swipeMain = v.findViewById(R.id.swipeMain);
        tvTitle = v.findViewById(R.id.tv_title);
        ivBack = v.findViewById(R.id.iv_back);
        etSearch = v.findViewById(R.id.et_search);
        ivSearch = v.findViewById(R.id.iv_search);
        cvSearchLayout = v.findViewById(R.id.cv_search_layout);
        noDataFound = v.findViewById(R.id.no_data_found);
        progressLoad = v.findViewById(R.id.progress_load);
        // The integer selects the action SearchFragmentClickListener performs: 0 for the search
        // icon, 1 for back.
        ivSearch.setOnClickListener(new SearchFragmentClickListener(this, 0));
        etSearch.setOnEditorActionListener(new EditorActionHandler(4, this));
        ivBack.setOnClickListener(new SearchFragmentClickListener(this, 1));
        Bundle mArguments = getArguments();
        // Any non-null bundle selects category mode, even one lacking the expected keys.
        if (mArguments != null) {
            if (mArguments.containsKey(StringDecoder.decode(-4041090635876L, EncodedStringTable.encodedTableTwo))) {
                categoryName = mArguments.getString(StringDecoder.decode(-4101220178020L, EncodedStringTable.encodedTableTwo));
                tvTitle.setText(categoryName);
            }

            // A bundle without the sticker key gives an empty list rather than a lookup.
            stickers =
                    mArguments.containsKey(StringDecoder.decode(-4161349720164L, EncodedStringTable.encodedTableTwo)) ? mArguments.getParcelableArrayList(StringDecoder.decode(-4221479262308L, EncodedStringTable.encodedTableTwo))
                            : new ArrayList<>();

            cvSearchLayout.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
            cvSearchLayout.setVisibility(View.VISIBLE);
            stickers =  new ArrayList<>();
            // The first search fires immediately with isLoadMore false; swipeMain and etSearch,
            // which it uses, are bound by this point.
            searchStickers(false);
        }
        ArrayList<StickerModel.Alldata> arrayList = stickers;
        ItemActionListener listener = new ItemActionListener(22, this);
        StickerSearchAdapter adapter = new StickerSearchAdapter();
        // onCreateViewHolder overwrites this context, so a null one from the no-argument
        // constructor does not reach Glide.
        adapter.context = context;
        adapter.stickers = arrayList;
        adapter.clickHandler = listener;
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(false);
        // The grid has two columns and is set after the adapter.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        // The scroll listener is given the grid manager and the same bundle that selected the
        // mode.
        SearchScrollListener strassenScrollListener =
                new SearchScrollListener(this, gridLayoutManager, mArguments, 4);
        recyclerView.addOnScrollListener(strassenScrollListener);
        etSearch.addTextChangedListener(new SearchHolder(5, this));
        // The refresh handler also receives the bundle that selected the mode.
        swipeMain.setOnRefreshListener(new RefreshHandler(this, mArguments, 29));
        return v;
    }

    /**
     * Sets a decoded default category name, the host callback and the context later handed to the
     * adapter.
     */
    public StickerSearchFragment(Context mContext, StickerCallback listener) {
        categoryName = StringDecoder.decode(-4036795668580L, EncodedStringTable.encodedTableTwo);
        this.listener = listener;
        this.context = mContext;
    }

    /**
     * Only categoryName gets a decoded default; listener and context stay null.
     */
    public StickerSearchFragment() {
        categoryName = StringDecoder.decode(-4032500701284L, EncodedStringTable.encodedTableTwo);
    }

    /**
     * Shows the refresh spinner and enqueues a request for the current page of categoryName;
     * StickerResponseCallback receives this fragment, isLoadMore and 0.
     */
    public final void loadStickersByCategory(final boolean isLoadMore) {
        swipeMain.setRefreshing(true);
        api = getRetrofit().create(StickerApi.class);

        api.getStickersByCategory(StringDecoder.decode(-4281608804452L, EncodedStringTable.encodedTableTwo),
                        mCurrentPage + StringDecoder.decode(-4376098084964L, EncodedStringTable.encodedTableTwo),
                        StringDecoder.decode(-4380393052260L, EncodedStringTable.encodedTableTwo),
                        categoryName)
                .enqueue(new StickerResponseCallback(this,
                        isLoadMore, 0));
    }

    /**
     * Like loadStickersByCategory, but sends the search box text joined with a decoded suffix and
     * passes 1 to the callback in place of 0, so the same callback class serves both requests.
     */
    public final void searchStickers(final boolean isLoadMore) {
        swipeMain.setRefreshing(true);
        api = getRetrofit().create(StickerApi.class);
        api.searchStickers(StringDecoder.decode(-4384688019556L, EncodedStringTable.encodedTableTwo), mCurrentPage + StringDecoder.decode(-4449112528996L, EncodedStringTable.encodedTableTwo),
                etSearch.getText().toString() + StringDecoder.decode(-4453407496292L, EncodedStringTable.encodedTableTwo)).enqueue(new StickerResponseCallback(this,
                isLoadMore, 1));
    }

    /**
     * Builds the static Retrofit on the first call, with a BODY-level logging OkHttp client and
     * Gson conversion; mLoggingInterceptor and httpClient are set only on the instance that builds
     * it.
     */
    public final Retrofit getRetrofit() {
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
        return retrofit;
    }

}
