/*
 * Handles a click in an ads debug menu dialog by comparing the chosen item index with five option
 * indexes fixed at construction, then acting on the AdViewHolder host. The info option turns the
 * host's debug signals, read as a URL query, into a "key = value" list shown in a dialog with
 * Share and Close buttons. The two debug-mode options log a line and queue a DebugActionTask with
 * a fixed code on ms.a. The last two options choose between DebugModeTask and DebugActionTask
 * depending on the host's gesture controller.
 */
package app.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.es;
import com.google.android.gms.internal.ads.ls;
import com.google.android.gms.internal.ads.ms;

import java.util.HashMap;

public final class DebugMenuClickListener implements DialogInterface.OnClickListener {
    public final int infoOption;
    public final int creativePreviewOption;
    public final int troubleshootOption;
    public final int refreshOption;
    public final int clearOption;
    public final AdViewHolder host;

    /**
     * The indexes are dialog item positions; if two of them are equal, the earlier branch in
     * onClick wins and the later option can never be chosen.
     */
    public DebugMenuClickListener(AdViewHolder host, int infoOption, int creativePreviewOption, int troubleshootOption, int refreshOption, int clearOption) {
        this.host = host;
        this.infoOption = infoOption;
        this.creativePreviewOption = creativePreviewOption;
        this.troubleshootOption = troubleshootOption;
        this.refreshOption = refreshOption;
        this.clearOption = clearOption;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int option) {

        AdViewHolder host = this.host;
        // Fails fast with a NullPointerException if the host is null, before any option is
        // handled.
        host.getClass();

        if (option == this.infoOption) {
            Context context = host.context;
            // An AlertDialog needs an Activity context, so any other context only logs a message
            // and nothing is shown.
            if (!(context instanceof Activity)) {
                es.f("Can not create dialog without Activity Context");
                return;
            }

            String debugSignals = host.debugSignals;
            String infoMessage = "No debug information";

            if (!TextUtils.isEmpty(debugSignals)) {

                // Plus signs are rewritten as "%20", the encoded form of a space, because the
                // string is then set as an already-encoded query.
                String encoded = debugSignals.replaceAll("\\+", "%20");
                Uri queryUri = new Uri.Builder().encodedQuery(encoded).build();
                StringBuilder lines = new StringBuilder();

                AdUtils utils = adsinternal.AdsServices.instance.adUtils;
                HashMap<String, String> signalsMap = AdUtils.parseQueryParameters(queryUri);
                for (String key : signalsMap.keySet()) {
                    // Each pair is followed by a blank line; the trim below removes the trailing
                    // blank lines, and an empty map leaves the text empty so "No debug
                    // information" is kept.
                    lines.append(key).append(" = ").append(signalsMap.get(key)).append("\n\n");
                }

                String output = lines.toString().trim();
                if (!TextUtils.isEmpty(output)) {
                    infoMessage = output;
                }
            }

            AdUtils utils = adsinternal.AdsServices.instance.adUtils;
            AlertDialog.Builder dialogBuilder = AdUtils.createDialogBuilder(context);

            dialogBuilder.setMessage(infoMessage);
            dialogBuilder.setTitle("Ad Information");
            // Share receives exactly the text shown in the dialog, including the fallback message.
            dialogBuilder.setPositiveButton("Share", new DebugShareListener(host, infoMessage));
            dialogBuilder.setNegativeButton("Close", EmptyClickListener.INSTANCE);
            dialogBuilder.create().show();

        } else if (option == this.creativePreviewOption) {
            es.b("Debug mode [Creative Preview] selected.");
            ms.a.execute(new DebugActionTask(host, 3));

        } else if (option == this.troubleshootOption) {
            es.b("Debug mode [Troubleshooting] selected.");
            ms.a.execute(new DebugActionTask(host, 1));

        } else if (option == this.refreshOption) {
            ls exec = ms.e;
            // When gestureController.f() returns false, a DebugModeTask carrying the ms.e executor
            // and code 0 is queued on ms.a; otherwise DebugActionTask code 6 runs directly on
            // ms.e.
            if (!host.gestureController.f()) {
                ms.a.execute(new DebugModeTask(host, exec, 0));
                return;
            }
            exec.execute(new DebugActionTask(host, 6));

        } else if (option == this.clearOption) {
            ls exec = ms.e;
            // Same split as the option above, with DebugModeTask code 1 or DebugActionTask code 0.
            if (!host.gestureController.f()) {
                ms.a.execute(new DebugModeTask(host, exec, 1));
                return;
            }
            exec.execute(new DebugActionTask(host, 0));
        }
    }
}
