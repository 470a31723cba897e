/*
 * Serves several separate roles chosen by the constructor, keeping each role's state in the same
 * four loosely typed fields and two flags. In mode 2 it tracks chip selection with a HashMap of
 * chips by id and a HashSet of selected ids. Other int modes set up a screen-state broadcast
 * receiver. The Looper constructor builds a service client that sends one request on connect and
 * then releases it. The String constructor builds a named-value formatter used by toString in mode
 * 3. Each method casts the fields to the types its own role expects, so a method is only meant for
 * the role its constructor set up.
 */
package app.ads;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;

import com.google.android.gms.internal.ads.dv0;
import com.google.android.gms.internal.ads.ia_2;
import com.google.android.gms.internal.ads.ka_2;
import com.google.android.gms.internal.ads.re_2;
import com.google.android.gms.internal.ads.vu0;
import com.google.android.gms.internal.ads.yu0;
import com.google.android.gms.internal.ads.zu0;
import com.google.android.gms.internal.measurement.b5_2;
import com.google.android.material.chip.ChipGroup;

import gkds.skd.brabelio.R;
import app.brabelio.main.activities.PreviewActivity;
import gkds.skd.brabelio.utils.StorageUtils;

import java.io.File;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class SelectionHelper implements gmsclient.ConnectionCallbacks, gmsclient.ConnectionFailedListener {

    /**
     * toString formats values only when this is 3; the Looper constructor sets 1.
     */
    public int mode;
    /**
     * Holds the chip map, the WeakHashMap used by unregisterScreenReceiver, the vu0 config, or the
     * head ValueHolder, depending on the constructor.
     */
    public final Object chipsById;
    /**
     * Holds the set of selected Integer ids, the broadcast receiver, the zu0 client, or the prefix
     * string for toString, depending on the constructor.
     */
    public final Object selectedIds;
    /**
     * Holds the client's monitor object, the context chosen in registerScreenReceiver, the head
     * ValueHolder in string mode, or, as read by setupVariantSelection, a ChipGroupHolder.
     */
    public Object lock;

    /**
     * Set once the receiver is registered; it also gates getFirstSelectedId, and in string mode it
     * means "skip null values".
     */
    public boolean registered;
    /**
     * Makes onConnected run its body only once in client mode; holds the l3 flag after
     * registration, and means "skip empty values" in string mode.
     */
    public boolean useCache;

    public SelectionHelper(int mode) {
        this.mode = mode;
        // Any mode other than 2 builds a SwitchingReceiver with code 3 and this instance.
        if (mode != 2) {
            registered = false;
            chipsById = new WeakHashMap<>();
            selectedIds = new receivers.SwitchingReceiver(3, this);
        } else {
            chipsById = new HashMap<>();
            selectedIds = new HashSet<>();
        }
    }

    @Override
    public final void onConnectionSuspended(int i) {
    }

    @Override
    public final void onConnected() {

        // Requires lock to be non-null, as the Looper constructor ensures.
        synchronized (lock) {
            if (useCache) {
                return;
            }
            // Set before the request is sent, so a repeated onConnected returns early even if this
            // attempt failed.
            useCache = true;
            try {
                ia_2 service = ((dv0) ((zu0) selectedIds).p());
                yu0 request = new yu0(1, ((vu0) chipsById).e());
                Parcel parcel = service.n0();
                ka_2.c(parcel, request);
                service.m3(parcel, 2);
            } catch (Exception unused) {
            } finally {
                releaseConnection();
            }
            return;
        }
    }

    public final boolean selectChip(chips.MoreClickListener chip) {
        // Example with registered true: selected {5}, selecting chip 7 unchecks chip 5, leaves {7}
        // and returns true; with registered false the previous chip stays selected and the set
        // becomes {5, 7}.
        int id = chip.getId();
        if (((Set) selectedIds).contains(id)) {
            return false;
        }
        // getFirstSelectedId returns -1 when nothing applies, so the lookup finds no chip unless
        // one is stored under -1.
        chips.MoreClickListener first = (chips.MoreClickListener) ((Map) chipsById).get(getFirstSelectedId());
        if (first != null) {
            deselectChip(first, false);
        }
        // The set is updated before setChecked, so anything triggered by checking the chip already
        // sees the new selection.
        boolean add = ((Set) selectedIds).add(id);
        if (!chip.isChecked()) {
            chip.setChecked(true);
        }
        return add;
    }

    /**
     * Returns, in child order, the ids of chip children of con that are currently selected; other
     * view types are skipped, and the list is empty when no child matches.
     */
    public final ArrayList collectSelectedIds(ViewGroup con) {
        // Membership is checked against a snapshot taken up front, not against the live set.
        HashSet oldSelection = new HashSet((Set) selectedIds);
        ArrayList checkedIds = new ArrayList();
        for (int i1 = 0; i1 < con.getChildCount(); i1++) {
            View chip = con.getChildAt(i1);
            if (!(chip instanceof chips.MoreClickListener)) {
                continue;
            }
            if (!oldSelection.contains(chip.getId())) {
                continue;
            }
            checkedIds.add(chip.getId());
        }
        return checkedIds;
    }

    /**
     * Gives -1 unless registered is true and something is selected; with a HashSet, "first" is
     * whatever the iterator yields first, not the earliest selection.
     */
    public final int getFirstSelectedId() {
        if (!registered || ((Set) selectedIds).isEmpty()) {
            return -1;
        } else {
            return (Integer) ((Set) selectedIds).iterator().next();
        }
    }

    /**
     * Does nothing if lock is null, the chip group has no checked-state listener, or that
     * listener's chip group helper is not registered; otherwise it acts on the checked chip id,
     * and an id matching none of the three format chips changes nothing.
     */
    public final void setupVariantSelection() {
        chipgroup.ChipGroupHolder host;
        b5_2 compressionListener;

        if ((chipgroup.ChipGroupHolder) lock == null) {
            return;
        }
        new HashSet<>((Set) selectedIds);

        host = (chipgroup.ChipGroupHolder) lock;
        ChipGroup downward = (ChipGroup) host.chipGroup;
        chipgroup.CheckedStateListener currentListener = downward.A;
        if (currentListener == null) {
            return;
        }
        downward.B.collectSelectedIds(downward);

        compressionListener = (b5_2) currentListener;
        if (!((ChipGroup) compressionListener.g).B.registered) {
            return;
        }
        chipgroup.SaveCallback variantCallback = (chipgroup.SaveCallback) compressionListener.d;

        int selectedId = ((ChipGroup) compressionListener.g).getCheckedChipId();
        app.brabelio.main.activities.PreviewSaveCallback callback = (app.brabelio.main.activities.PreviewSaveCallback) variantCallback;
        Bitmap bmp = callback.bitmap;
        int PreviewI = PreviewActivity.defaultValue;
        PreviewActivity activity = callback.activity;
        // Throws NullPointerException early if the callback has no activity.
        activity.getClass();
        Dialog dialog = callback.dialog;
        View jpgLayout = callback.jpgLayout;
        View pngLayout = callback.pngLayout;
        View pdfLayout = callback.pdfLayout;
        View sharedlayout = callback.shareLayout;
        dialogs.PreviewDialog previewDialog = callback.previewDialog;


        if (selectedId == R.id.c_jpg) {
            // The save task runs only when the preview file is missing, so an existing file is
            // reused without showing the dialog.
            final File folder = StorageUtils.storeToPackageDirectory(activity, "variant", "preview.jpg");
            if (!folder.exists()) {
                dialog.show();
                jpgsave.JpgSaveTask saveTask = new jpgsave.JpgSaveTask();
                saveTask.activity = activity;
                saveTask.bitmap = bmp;
                saveTask.file = folder;
                saveTask.dialog = dialog;
                background.BackgroundTasks.execute(saveTask);
            }

            File dir = new File(text.PathUtils.joinPath(new StringBuilder().append(activity.parentPath), File.separator, "preview.jpg"));
            // The Uri is built even while a save is still running in the background; getUriForFile
            // throws IllegalArgumentException if the path is outside the provider's configured
            // paths.
            Uri imagesUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", dir);
            activity.shareUri = imagesUri;

            jpgLayout.setSelected(true);
            pngLayout.setSelected(false);
            pdfLayout.setSelected(false);

            // The three format branches each select one layout, store their Uri in a different
            // activity field (shareUri, cacheUri, editUri) and pass share codes 1, 2 and 3.
            sharedlayout.setOnClickListener(new app.brabelio.main.activities.PreviewShareClickListener(activity, previewDialog, 1));

        } else if (selectedId == R.id.c_pdf) {

            final File folder = StorageUtils.storeToPackageDirectory(activity, "variant", "preview.png");
            // Only the PDF's existence decides whether the task runs; the PNG path is also handed
            // to the task, with code 8.
            final File folder2 = StorageUtils.storeToPackageDirectory(activity, "variant", "preview.pdf");
            if (!folder2.exists()) {
                dialog.show();
                tasks.ActivityHolder convertPdfTask = new tasks.ActivityHolder(activity, bmp, folder, folder2, dialog, 8);
                background.BackgroundTasks.execute(convertPdfTask);
            }
            // The shared Uri names preview.pdf under parentPath, the file produced above.
            File dir = new File(text.PathUtils.joinPath(new StringBuilder().append(activity.parentPath), File.separator, "preview.pdf"));
            Uri saveUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", dir);
            activity.cacheUri = saveUri;
            jpgLayout.setSelected(false);
            pngLayout.setSelected(false);
            pdfLayout.setSelected(true);

            sharedlayout.setOnClickListener(new app.brabelio.main.activities.PreviewShareClickListener(activity, previewDialog, 2));

        } else if (selectedId == R.id.c_png) {
            final File folder = StorageUtils.storeToPackageDirectory(activity, "variant", "preview.png");
            if (!folder.exists()) {
                dialog.show();
                pngsave.PngSaveTask saveTask2 = new pngsave.PngSaveTask();
                saveTask2.activity = activity;
                saveTask2.bitmap = bmp;
                saveTask2.file = folder;
                saveTask2.dialog = dialog;
                background.BackgroundTasks.execute(saveTask2);
            }
            File dir = new File(text.PathUtils.joinPath(new StringBuilder().append(activity.parentPath), File.separator, "preview.png"));
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", dir);
            activity.editUri = uri;
            jpgLayout.setSelected(false);
            pngLayout.setSelected(true);
            pdfLayout.setSelected(false);
            sharedlayout.setOnClickListener(new app.brabelio.main.activities.PreviewShareClickListener(activity, previewDialog, 3));
        }
    }

    /**
     * Example: selected {4}; deselecting 4 with required true re-checks the chip, keeps {4} and
     * returns false. With required false, or with other ids still selected, it removes the id and
     * unchecks the chip.
     */
    public final boolean deselectChip(chips.MoreClickListener chip, boolean required) {
        int id = chip.getId();
        if (!((Set) selectedIds).contains(id)) {
            return false;
        }
        if (required && ((Set) selectedIds).size() == 1 && ((Set) selectedIds).contains(id)) {
            chip.setChecked(true);
            return false;
        }
        boolean removed = ((Set) selectedIds).remove(id);
        if (chip.isChecked()) {
            chip.setChecked(false);
        }
        return removed;
    }

    /**
     * Synchronized and run only once: after a successful call, later calls return at once because
     * registered is true.
     */
    public final synchronized void registerScreenReceiver(Context context) {
        if (registered) {
            return;
        }
        // Prefers the application context and falls back to the given context only when that is
        // null.
        lock = context.getApplicationContext();
        if (lock == null) {
            lock = context;
        }
        re_2.a((Context) lock);
        // Read when registering; it decides later whether unregisterScreenReceiver removes the
        // receiver from the map or unregisters it from the context.
        useCache = (Boolean) adsclient.AdsFlags.instance.flagStore.get(re_2.l3);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.SCREEN_ON");
        intentFilter.addAction("android.intent.action.SCREEN_OFF");
        intentFilter.addAction("android.intent.action.USER_PRESENT");
        // The compat path is used only when flag g9 is true and the device runs API 33 or newer.
        if (((Boolean) adsclient.AdsFlags.instance.flagStore.get(re_2.g9)).booleanValue() && Build.VERSION.SDK_INT >= 33) {
            compat.ReceiverCompat.registerReceiver((Context) lock, (BroadcastReceiver) selectedIds, intentFilter);
        } else {
            ((Context) lock).registerReceiver((BroadcastReceiver) selectedIds, intentFilter);
        }
        // Set last, so a failure while registering leaves it false and a later call tries again.
        this.registered = true;
    }

    public final void releaseConnection() {

        // Shares the monitor with onConnected, so releasing waits for a send in progress; pending
        // binder commands are flushed every time, even when the client is not released.
        synchronized (lock) {
            if (((zu0) selectedIds).t() || ((zu0) selectedIds).u()) {
                ((zu0) selectedIds).e();
            }
            Binder.flushPendingCommands();
        }
    }

    /**
     * Does not reset registered, so a later registerScreenReceiver call returns without
     * registering again; unregisterReceiver throws IllegalArgumentException for a receiver that is
     * not registered.
     */
    public final synchronized void unregisterScreenReceiver(Context context, BroadcastReceiver broadcastReceiver) {
        if (useCache) {
            ((Map) chipsById).remove(broadcastReceiver);
        } else {
            context.unregisterReceiver(broadcastReceiver);
        }
    }

    @Override
    public final void onConnectionFailed(gmscommon.ConnectionOutcome connectionResult) {
    }

    @Override
    public final String toString() {
        switch (mode) {
            case 3:
                tostring.ValueHolder intTable = (tostring.ValueHolder) chipsById;
                // Printing starts at the head's next holder, so the head itself is never printed.
                tostring.ValueHolder thatSet = (tostring.ValueHolder) intTable.next;

                String padding = (String) selectedIds;
                boolean ignoreEmpty = (boolean) registered;
                boolean cutOffAtNewLine = (boolean) useCache;

                StringBuilder stringBuilder = new StringBuilder(32);
                stringBuilder.append(padding);
                stringBuilder.append('{');

                String separator = "";
                while (thatSet != null) {
                    Object value = thatSet.value;
                    // Null values are skipped when registered is true; non-null values are skipped
                    // only when useCache is true and the value is an empty CharSequence,
                    // Collection or Map, an absent OptionalValue, or a zero-length array.
                    if ((value == null ? ignoreEmpty : (!cutOffAtNewLine ? false : (value instanceof CharSequence) ? ((CharSequence) value).length() == 0 : (!(value instanceof Collection) ? (!(value instanceof Map) ? (!(value instanceof optional.OptionalValue) ? (!value.getClass().isArray() ? false : Array.getLength(value) == 0) : (!((optional.OptionalValue) value).isPresent())) : ((Map) value).isEmpty()) : ((Collection) value).isEmpty())))) {
                        thatSet = (tostring.ValueHolder) thatSet.next;
                        continue;
                    }

                    stringBuilder.append(separator);
                    String name = (String) thatSet.name;
                    // An entry without a name prints its value alone.
                    if (name != null) {
                        stringBuilder.append(name);
                        stringBuilder.append('=');
                    }
                    if (value == null || !value.getClass().isArray()) {
                        stringBuilder.append(value);
                    } else {
                        // Wrapping the array lets deepToString handle any element type; int[]{1,
                        // 2} gives "[[1, 2]]" and the outer brackets are cut to leave "[1, 2]".
                        String deepString = Arrays.deepToString(new Object[]{value});
                        stringBuilder.append(deepString, 1, deepString.length() - 1);
                    }
                    // The separator stays empty until the first printed entry, so the output looks
                    // like "Name{a=1, [1, 2]}" with no leading comma.
                    separator = ", ";
                    thatSet = (tostring.ValueHolder) thatSet.next;
                }

                return stringBuilder.append('}').toString();
            default:
                // Other modes fall back to Object.toString.
                return super.toString();
        }
    }

    public SelectionHelper(Context context, Looper looper, vu0 config) {
        mode = 1;
        lock = new Object();
        registered = false;
        useCache = false;
        chipsById = config;
        // The client gets this instance as both its connection callbacks and its failure listener.
        selectedIds = new zu0(context, looper, this, this, 12800000);
    }

    public SelectionHelper(String string) {
        mode = 3;
        chipsById = new tostring.ValueHolder(2);
        // lock shares the head holder, and both flags start false, so null values print as "null"
        // and empty ones are kept.
        this.lock = chipsById;
        registered = false;
        useCache = false;
        this.selectedIds = string;
    }

    public SelectionHelper(String string, int unused) {
        // The second argument is ignored.
        this(string);
    }
}
