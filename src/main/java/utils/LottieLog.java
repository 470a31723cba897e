/*
 * Logs each distinct warning text once under the LOTTIE tag and records every logged text in
 * WarningCache's static set, so repeats are dropped.
 */
package utils;

import android.util.Log;

import java.util.HashSet;

public abstract class LottieLog {
  public static final WarningCache cache = new WarningCache();

  /**
   * The body is empty, but calling it still makes the JVM initialize this class and its cache
   * field.
   */
  public static void ensureInit() {
  }

  public static void warnOnce(String message) {
    // Repeats are matched by message text alone, so the same text with a different error is not
    // logged again.
    HashSet warnedMessages = WarningCache.warnedMessages;
    if (!warnedMessages.contains(message)) {
      Log.w("LOTTIE", message, null);
      warnedMessages.add(message);
    }
  }

  public static void warnOnceWithError(String message, Throwable error) {
    HashSet warnedMessages = WarningCache.warnedMessages;
    if (!warnedMessages.contains(message)) {
      Log.w("LOTTIE", message, error);
      warnedMessages.add(message);
    }
  }
}
