/*
 * Sends fire-and-forget analytics counters over one lazily built Retrofit client. Each sender
 * creates an AnalyticsService from that client and calls one endpoint with a decoded first
 * argument plus the caller's values. It then enqueues the call with an IgnoreResponseCallback, and
 * each sender passes that callback a different number. The two logEvent overloads and
 * setPendingTemplateId just forward to the matching sender, so callers never handle the client
 * themselves.
 */
package analytics;

import android.os.Build;

import decoder.StringDecoder;
import app.strings.EncodedStringTable;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import responses.IgnoreResponseCallback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class AnalyticsHelper {
  // The base URL is chosen by platform version.
  public static final String baseUrl =
      Build.VERSION.SDK_INT <= Build.VERSION_CODES.N
          ? StringDecoder.decode(-193098599694223L, EncodedStringTable.EncodedTable)
          : StringDecoder.decode(-193231743680399L, EncodedStringTable.EncodedTable);

  /**
   * Cached Retrofit instance: null until the first getClient call fills it, then reused by every
   * sender.
   */
  public static Retrofit client;

  /**
   * Builds the OkHttp client and Retrofit together on the first call, against baseUrl as fixed
   * when the class loaded, and returns that same instance on all later calls.
   */
  public static Retrofit getClient() {
    if (client == null) {
      HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
      // The interceptor is attached but logs nothing at level NONE.
      logging.setLevel(HttpLoggingInterceptor.Level.NONE);

      OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
      httpClientBuilder.addInterceptor(logging);

      Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
      retrofitBuilder.client(httpClientBuilder.build());
      retrofitBuilder.baseUrl(baseUrl);
      // Gson converts request and response bodies to and from JSON.
      retrofitBuilder.addConverterFactory(GsonConverterFactory.create());

      client = retrofitBuilder.build();
    }
    return client;
  }

  /** Paywall counters (view, plan click, close): through the premium-click sender. */
  public static void logEvent(final String event) {
    sendPremiumClickEvent(event);
  }

  /** Counters of the older poster flow: id and the counter (update_tag) come from the caller. */
  public static void logEvent(final String id, final String tag) {
    sendOldAppClickEvent(id, tag);
  }

  /** The premium template a user is sent to the paywall for: counted as a buy click on it. */
  public static void setPendingTemplateId(final String id) {
    sendTemplateBuyClickEvent(id);
  }

  public static void sendTemplateBuyClickEvent(final String id) {
    // enqueue runs the request asynchronously, so this method returns before the server answers.
    AnalyticsService callbackService = getClient().create(AnalyticsService.class);
    callbackService.sendTemplateBuyClick(
            StringDecoder.decode(-192939685904271L, EncodedStringTable.EncodedTable),
            id,
            "increase_template_buy_click"
    ).enqueue(new IgnoreResponseCallback(2));
  }

  public static void sendPremiumClickEvent(final String id) {
    AnalyticsService callbackService = getClient().create(AnalyticsService.class);
    // The literal "1" goes in the second argument and the caller's event name in the third, unlike
    // the other senders, which put the id second.
    callbackService.sendPremiumClick(
            StringDecoder.decode(-192862376492943L, EncodedStringTable.EncodedTable),
            "1",
            id
    ).enqueue(new IgnoreResponseCallback(4));
  }

  public static void sendOldAppClickEvent(final String id, final String tag) {
    AnalyticsService callbackService = getClient().create(AnalyticsService.class);
    // id and tag are passed through unchanged from logEvent(id, tag).
    callbackService.sendOldAppClick(
            StringDecoder.decode(-192742117408655L, EncodedStringTable.EncodedTable),
            id,
            tag
    ).enqueue(new IgnoreResponseCallback(0));
  }
}
