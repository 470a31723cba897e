/*
 * Wraps a message handler so failures are reported. In a(), any Throwable may be sent to the crash
 * reporter and is then rethrown. In handleMessage(), an Exception is reported and swallowed.
 */
package app.ads;

import android.content.Context;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.internal.ads.bg;
import com.google.android.gms.internal.ads.ov0;

public final class SafeMessageHandler extends ov0 {
    public SafeMessageHandler(Looper looper, int i) {
        super(looper, i);
    }

    @Override
    public final void a(Message message) {
        try {
            super.a(message);
        } catch (Throwable th) {
            AdUtils helper = adsinternal.AdsServices.instance.adUtils;

            Context context = adsinternal.AdsServices.instance.errorReporter.context;
            if (context != null) {
                boolean report;
                try {
                    // If reading the flag throws IllegalStateException, the flag counts as false,
                    // so the original error is still rethrown instead of being replaced by the
                    // flag error.
                    report = ((Boolean) bg.b.m()).booleanValue();
                } catch (IllegalStateException unused) {
                    report = false;
                }
                if (report) {
                    crash.CrashReporter.report(context, th);
                }
            }
            throw th;
        }
    }

    @Override
    public final void handleMessage(Message message) {
        try {
            super.handleMessage(message);
        } catch (Exception e) {
            // Only Exception is caught here; an Error still propagates out of handleMessage.
            adsinternal.AdsServices.instance.errorReporter.report("AdMobHandler.handleMessage", e);
        }
    }
}
