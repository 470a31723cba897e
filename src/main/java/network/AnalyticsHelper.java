package network;

import android.os.Build;

import app.ads.bridge.IntCallback;

import com.google.android.gms.internal.ads.xp1;

import decoding.StringDecoder;
import app.strings.EncodedStringTable;
import httpclient.HttpClientBuilder;
import httpclient.ServiceFactory;
import httplog.LogLevel;
import scheduling.Schedulers;

public abstract class AnalyticsHelper {
  // The base URL is chosen by platform version.
  public static final String baseUrl =
      Build.VERSION.SDK_INT <= Build.VERSION_CODES.N
          ? StringDecoder.decode(-193098599694223L, EncodedStringTable.EncodedTable)
          : StringDecoder.decode(-193231743680399L, EncodedStringTable.EncodedTable);

  public static xp1 client;

  /**
   * The client is built on the first call and cached in client, so later calls reuse the same
   * instance.
   */
  public static xp1 getClient() {
    if (client == null) {
      httplog.LoggingInterceptor logging = new httplog.LoggingInterceptor();
      // The interceptor is kept in the chain, but level NONE makes it log nothing.
      logging.setLevel(LogLevel.NONE);

      HttpClientBuilder httpClientBuilder = new HttpClientBuilder();
      httpClientBuilder.addInterceptor(logging);

      ServiceFactory serviceFactory = new ServiceFactory(httpClientBuilder);

      xp1 retrofitBuilder = new xp1();
      retrofitBuilder.d = serviceFactory;
      retrofitBuilder.b(baseUrl);
      retrofitBuilder.a(Schedulers.io());

      client = retrofitBuilder.c();
    }
    return client;
  }

  /**
   * update_tag is fixed here. Each sender enqueues asynchronously with its own IntCallback code
   * (2, 4, 0).
   */
  public static void sendTemplateBuyClickEvent(final String id) {
    ClickCallbackService callbackService = (ClickCallbackService) getClient().f(ClickCallbackService.class);
    callbackService.sendTemplateBuyClick(
            StringDecoder.decode(-192939685904271L, EncodedStringTable.EncodedTable),
            id,
            "increase_template_buy_click"
    ).enqueue(new IntCallback(2));
  }

  /**
   * Unlike the other senders, the id argument goes into update_tag and the id field is always "1".
   */
  public static void sendPremiumClickEvent(final String id) {
    ClickCallbackService callbackService = (ClickCallbackService) getClient().f(ClickCallbackService.class);
    callbackService.sendPremiumClick(
            StringDecoder.decode(-192862376492943L, EncodedStringTable.EncodedTable),
            "1",
            id
    ).enqueue(new IntCallback(4));
  }

  /**
   * tag fills the update_tag field; the tag field itself gets the decoded constant.
   */
  public static void sendOldAppClickEvent(final String id, final String tag) {
    ClickCallbackService callbackService = (ClickCallbackService) getClient().f(ClickCallbackService.class);
    callbackService.sendOldAppClick(
            StringDecoder.decode(-192742117408655L, EncodedStringTable.EncodedTable),
            id,
            tag
    ).enqueue(new IntCallback(0));
  }
}
