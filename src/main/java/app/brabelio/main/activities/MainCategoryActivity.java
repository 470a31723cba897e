/*
 * Shows a vertical list of templates fetched from a web API, along with ads, premium-only views
 * and a few navigation buttons. onCreate looks up the views, applies the premium or non-premium
 * setup, checks whether two other packages are installed, attaches the listeners and adapter, and
 * then calls loadData(false). loadData either shows a no-internet screen or enqueues a request for
 * the current page, passing the response to a TemplateCallback. onResume re-applies the premium
 * layout and, when a stored flag is set, resets paging and reloads once. The static Retrofit
 * instance is shared by every instance of this activity.
 */
package app.brabelio.main.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import helpers.ParcelUtils;
import helpers.SvgColorChangeListener;
import prefs.SessionManager;

import ads.ActivityUtils;
import api.TemplateApi;
import app.strings.EncodedStringTable;
import app.background.ui.PagingScrollListener;
import callbacks.ItemActionListener;
import decoder.StringDecoder;
import network.ApiConfig;
import network.TemplateCallback;
import permissions.PermissionRequester;
import templatelist.CategoryAdapter;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import gkds.skd.brabelio.R;
import brabelio.main.models.CategoryTemplateModel;
import gkds.skd.brabelio.main.subscription.PremiumActivity;

import java.util.ArrayList;

public class MainCategoryActivity extends AppCompatActivity {
    /**
     * Built lazily on the first online loadData call and reused afterwards; because the field is
     * static, it outlives any single activity instance.
     */
    public static Retrofit retrofit;
    public ConstraintLayout notFoundLayout, noInternetLayout;
    public ShimmerFrameLayout shimmerView;
    /**
     * These scroll counters are never assigned in this class; they are public, so objects
     * constructed with this activity can read and write them.
     */
    public int visibleItemCount, totalItemCount;
    public boolean hasFirstOldApp, hasSecondOldApp;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    /**
     * Created once in the constructor and handed to the adapter in onCreate, so the adapter and
     * this activity share the same list object.
     */
    public final ArrayList templateList;
    public CategoryTemplateModel categoryTemplateModel;
    /**
     * Page number for the next request, starting at 1; loadData appends a decoded suffix to it to
     * build the second request argument, and onResume puts it back to 1 before a reload.
     */
    public int page;
    public boolean isScrolling;
    public CategoryAdapter adapter;
    public int pastVisibleItems;
    public SessionManager preferenceHelper;

    /**
     * Sets the starting state before onCreate; templateList has to exist here because onCreate
     * gives it to the adapter.
     */
    public MainCategoryActivity() {
        page = 1;
        isScrolling = false;
        hasFirstOldApp = false;
        hasSecondOldApp = false;
        templateList = new ArrayList<>();
    }

    /**
     * Subscribes to the app's messaging topic and hands the result to a success listener bound
     * to this activity. Any failure, including a missing default app, falls back to initializing
     * the default app.
     */
    public static void fetchToken(MainCategoryActivity activity) {
        try {
            // The topic name is decoded from the shared string table each time this method runs.
            String decoded = StringDecoder.decode(-8447727081572L, EncodedStringTable.encodedTableTwo);
            FirebaseMessaging.getInstance().subscribeToTopic(decoded)
                    .addOnSuccessListener(new SvgColorChangeListener(15, activity));
        } catch (Exception e) {
            FirebaseApp.initializeApp(activity);
        }
    }

    /**
     * loadMore does not change anything in this method; it is only passed on to the
     * TemplateCallback.
     */
    public final void loadData(boolean loadMore) {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService("connectivity");
        // The online path needs both an active connected network and a network that reports the
        // INTERNET capability; failing either check leads to the no-internet branch below.
        if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            if (networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                // Each view is switched only when it is not already in the target state, so
                // repeated calls leave the screen as it is.
                if (noInternetLayout.getVisibility() == View.VISIBLE) {
                    noInternetLayout.setVisibility(View.GONE);
                }
                if (notFoundLayout.getVisibility() == View.VISIBLE) {
                    notFoundLayout.setVisibility(View.GONE);
                }
                if (recyclerView.getVisibility() == View.GONE) {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                // Both loading indicators are started here, but this method never stops them on
                // the request path.
                shimmerView.startShimmer();
                swipeRefresh.setRefreshing(true);
                // With logging level NONE the interceptor records nothing; the client and
                // converter are set up once and then reused by later requests.
                if (retrofit == null) {
                    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
                    OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
                    okHttpClientBuilder.addInterceptor(loggingInterceptor);
                    OkHttpClient okHttpClient = okHttpClientBuilder.build();
                    Retrofit.Builder builder = new Retrofit.Builder();
                    builder.client(okHttpClient);
                    builder.baseUrl(ApiConfig.BASE_URL);
                    builder.addConverterFactory(GsonConverterFactory.create());
                    retrofit = builder.build();
                }
                ((TemplateApi) retrofit
                        .create(TemplateApi.class))
                        .getTemplates(StringDecoder.decode(-9293835638884L, EncodedStringTable.encodedTableTwo), page + StringDecoder.decode(-9396914853988L, EncodedStringTable.encodedTableTwo), StringDecoder.decode(-9401209821284L, EncodedStringTable.encodedTableTwo))
                        .enqueue(new TemplateCallback(this, loadMore, 2));
                // The request has been enqueued to run asynchronously, so this method returns at
                // once and skips the offline branch below.
                return;
            }
        }
        // Offline path: stop the refresh spinner, hide the shimmer and the list, hide not-found,
        // and show the no-internet layout.
        swipeRefresh.setRefreshing(false);
        if (shimmerView.isShimmerVisible()) {
            shimmerView.setVisibility(View.GONE);
            shimmerView.hideShimmer();
        }
        if (recyclerView.getVisibility() == View.VISIBLE) {
            recyclerView.setVisibility(View.GONE);
        }
        if (notFoundLayout.getVisibility() == View.VISIBLE) {
            notFoundLayout.setVisibility(View.GONE);
        }
        if (noInternetLayout.getVisibility() == View.GONE) {
            noInternetLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the premium button and shows the premium indicator views; the system-bar flag must be
     * set for setStatusBarColor to take effect, and the colour comes from a decoded string.
     */
    public final void applyProLayout() {
        findViewById(R.id.lot_pro).setVisibility(View.GONE);
        findViewById(R.id.lot_pro_ind).setVisibility(View.VISIBLE);
        findViewById(R.id.img_pro_ind).setVisibility(View.VISIBLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.parseColor(StringDecoder.decode(-9259475900516L, EncodedStringTable.encodedTableTwo)));
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // The result is only logged; nothing else is done with it.
        Log.d(StringDecoder.decode(-8937353353316L, EncodedStringTable.encodedTableTwo), StringDecoder.decode(-9027547666532L, EncodedStringTable.encodedTableTwo));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_category);
        FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true);
        try {
            // getInstance throws IllegalStateException when no default app exists, and that case
            // starts initialization here.
            FirebaseApp.getInstance();
        } catch (IllegalStateException e) {
            FirebaseApp.initializeApp(this);
        }
        preferenceHelper = new SessionManager(this);
        // Non-premium users are sent to PremiumActivity only when the launch intent has a
        // particular extra whose value matches a decoded string; premium users get the pro layout
        // instead.
        if (!preferenceHelper.isPremium()) {
            if (getIntent().hasExtra(StringDecoder.decode(-8245863618660L, EncodedStringTable.encodedTableTwo)))
                if (getIntent().getStringExtra(StringDecoder.decode(-8267338455140L, EncodedStringTable.encodedTableTwo)).equals(StringDecoder.decode(-8288813291620L, EncodedStringTable.encodedTableTwo))) {
                    startActivity(new Intent(this, PremiumActivity.class));
                }
        } else
            applyProLayout();
        ActivityUtils.showSmallNativeAd(this, this, (FrameLayout) findViewById(R.id.fl_banner_ads));
        ParcelUtils.updateBannerContainer(this, findViewById(R.id.fl_banner_ads));
        // These fields must be set before loadData runs further down, because it reads all of
        // them.
        recyclerView = findViewById(R.id.rvStaggered);
        swipeRefresh = findViewById(R.id.swipeMain);
        shimmerView = findViewById(R.id.shimmer_view_container);
        notFoundLayout = findViewById(R.id.cl_not_found);
        noInternetLayout = findViewById(R.id.cl_no_internet);
        PackageManager pm = getPackageManager();
        try {
            // A package probe: the flag becomes true only when getPackageInfo finds the decoded
            // package name; NameNotFoundException leaves it false.
            pm.getPackageInfo(StringDecoder.decode(-8318878062692L, EncodedStringTable.encodedTableTwo),
                    PackageManager.GET_ACTIVITIES);
            hasFirstOldApp = true;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        try {
            pm.getPackageInfo(StringDecoder.decode(-8374712637540L, EncodedStringTable.encodedTableTwo),
                    PackageManager.GET_ACTIVITIES);
            hasSecondOldApp = true;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        LinearLayout ivSupport = findViewById(R.id.iv_support);
        // The support entry is hidden unless at least one of the two packages is installed, but
        // its click listener is attached either way.
        if (!(hasFirstOldApp || hasSecondOldApp)) {
            ivSupport.setVisibility(View.GONE);
        }
        ivSupport.setOnClickListener(new ShareAppClickListener(this));
        ((TextView) findViewById(R.id.txt_search)).setOnClickListener(new MainCategoryClickListener(this, 0));
        ((ImageView) findViewById(R.id.iv_creation)).setOnClickListener(new MainCategoryClickListener(this, 1));
        ((ImageView) findViewById(R.id.iv_more)).setOnClickListener(new MainCategoryClickListener(this, 2));
        ((Button) findViewById(R.id.btn_internet_retry)).setOnClickListener(new MainCategoryClickListener(this, 3));
        ((Button) findViewById(R.id.btn_go_back)).setOnClickListener(new MainCategoryClickListener(this, 4));
        ((LinearLayout) findViewById(R.id.txt_add_new)).setOnClickListener(new MainCategoryClickListener(this, 5));
        ((LottieAnimationView) findViewById(R.id.lottie_old_app)).setOnClickListener(new MainCategoryClickListener(this, 6));
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The paging listener receives this activity and the same layout manager that the list
        // uses.
        recyclerView.addOnScrollListener(new PagingScrollListener(this, linearLayoutManager, 4));

        // The adapter gets the shared templateList and a listener bound to this activity.
        adapter = new CategoryAdapter(this, templateList, new TemplatePermissionListener(this));
        recyclerView.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(new ItemActionListener(24, this));
        // The first load runs with loadMore false, after all views, listeners and the adapter are
        // in place.
        loadData(false);
        ((LottieAnimationView) findViewById(R.id.lot_pro)).setOnClickListener(new GoPremiumClickListener(this));
        ((AppCompatImageView) findViewById(R.id.lot_pro_ind)).setOnClickListener(new InfoPremiumClickListener(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This runs on every resume, including the first one after onCreate, so premium users
        // always get the pro layout re-applied.
        if (preferenceHelper.isPremium()) {
            applyProLayout();
            // The stored flag is cleared as soon as it is read as true, so the banner refresh and
            // the reload from page 1 happen once for each time the flag is set.
            if (((SharedPreferences) preferenceHelper.preferences).getBoolean(StringDecoder.decode(-9113447012452L, EncodedStringTable.encodedTableTwo), false)) {
                ParcelUtils.updateBannerContainer(this, findViewById(R.id.fl_banner_ads));
                ((SharedPreferences.Editor) preferenceHelper.editor).putBoolean(StringDecoder.decode(-9186461456484L, EncodedStringTable.encodedTableTwo), false).apply();
                page = 1;
                loadData(true);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // After the normal back handling, finishAffinity also closes the activities below this one
        // in the task.
        finishAffinity();
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // Permission results are passed on to PermissionRequester along with the request code.
        PermissionRequester.handleResult(i, strArr, iArr);
    }
}
