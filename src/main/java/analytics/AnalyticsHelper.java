package analytics;

import decoder.StringDecoder;

import app.strings.EncodedStringTable;

import network.ApiConfig;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import responses.IgnoreResponseCallback;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Sends click counters to the app's backend (network.ApiConfig.BASE_URL). Each sender enqueues
 * asynchronously; answers and failures are ignored.
 */
public abstract class AnalyticsHelper {
    public static Retrofit client;

    /**
     * The client is built on the first call and cached in client, so later calls reuse the same
     * instance.
     */
    public static Retrofit getClient() {
        if (client == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // The interceptor is kept in the chain, but level NONE makes it log nothing.
            logging.setLevel(HttpLoggingInterceptor.Level.NONE);
            OkHttpClient httpClient = new OkHttpClient.Builder().addInterceptor(logging).build();
            client = new Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl(ApiConfig.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return client;
    }

    /**
     * Paywall counters ("increase_premium_view", "increase_premium_click",
     * "increase_premium_close_click"): the event goes into update_tag and the id field is always
     * "1".
     */
    public static void logEvent(String event) {
        getClient().create(AnalyticsService.class).sendPremiumClick(
                StringDecoder.decode(-192862376492943L, EncodedStringTable.EncodedTable),
                "1",
                event
        ).enqueue(new IgnoreResponseCallback(4));
    }

    /**
     * Old-editor counters: id and the event (update_tag) come from the caller.
     */
    public static void logEvent(String id, String event) {
        getClient().create(AnalyticsService.class).sendOldAppClick(
                StringDecoder.decode(-192742117408655L, EncodedStringTable.EncodedTable),
                id,
                event
        ).enqueue(new IgnoreResponseCallback(0));
    }

    /**
     * Counts a click on a premium template by a user who is sent to the paywall.
     */
    public static void sendTemplateBuyClickEvent(String templateId) {
        getClient().create(AnalyticsService.class).sendEvent(
                StringDecoder.decode(-192939685904271L, EncodedStringTable.EncodedTable),
                templateId,
                "increase_template_buy_click"
        ).enqueue(new IgnoreResponseCallback(2));
    }
}
