/*
 * Writes ads debug messages to the Android verbose log under the tag "Ads", but only when
 * isDebugLoggable passes; messages over 4000 characters are split into chunks before logging.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.internal.ads.es;
import com.google.android.gms.internal.ads.vf;

import java.util.Iterator;

public abstract class AdsLogger extends es {
    public static void logDebug(String s) {
        if (isDebugLoggable()) {
            // A null message or one of up to 4000 characters is logged in one call; only longer
            // text goes to the chunking path.
            if (s == null || s.length() <= 4000) {
                Log.v("Ads", s);
                return;
            }
            // long messages are logged in chunks
            Iterator it = es.a.O(s);
            boolean first = true;
            while (it.hasNext()) {
                String next = (String) it.next();
                // The first chunk keeps the "Ads" tag and every later chunk uses "Ads-cont", so
                // continuations can be told apart in the log.
                if (first) {
                    Log.v("Ads", next);
                } else {
                    Log.v("Ads-cont", next);
                }
                first = false;
            }
        }
    }

    public static void logDebugWithThrowable(String s, Throwable th) {
        if (isDebugLoggable()) {
            Log.v("Ads", s, th);
        }
    }

    public static boolean isDebugLoggable() {
        // Both the es.j(2) check and the boolean flag in vf.a must pass; if es.j(2) is false the
        // flag is never read.
        if (es.j(2)) {
            return ((Boolean) vf.a.m()).booleanValue();
        }
        return false;
    }
}
