/*
 * Multi-purpose holder whose int kind and untyped payload decide which of its many callback and
 * helper roles an instance plays. Each constructor fixes the kind and either creates a payload for
 * that kind or takes one from the caller. Each method then casts payload to the one type it needs,
 * so calling a method that does not match the instance's payload fails at the cast. Methods share
 * state only through that payload. Examples are the referrer URL and timestamp written by
 * storeReferrerUrl and read by the timestamp and expiry checks, and the Set and Queue payloads
 * guarded by locking on themselves.
 */
package app.libversion;

import accessibility.AdListener;

import activityresult.ParcelableItem;
import activityresult.ResultCallback;

import adrequest.AdRequestData;

import analytics.LogChannels;
import analytics.MeasurementFlags;
import analytics.MeasurementHost;
import analytics.MeasurementService;

import android.content.ClipData;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;
import androidx.work.impl.WorkDatabase;

import arraypool.MoreClickListener;

import billingproduct.PurchaseParams;

import eldenex.bpmwI.bpmwnai.posteractivities.Editorpagescreen_activity;

import checks.ArgumentChecks;

import collect.ListViewHolder;
import collect.ProductList;

import collection.SmallArrayMap;

import colorpicker.ColorPickerListener;

import com.android.billingclient.api.ProxyBillingActivity;
import com.bumptech.glide.load.ImageHeaderParser;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.zz0;
import com.google.android.gms.internal.measurement.fc_2;
import com.google.android.gms.internal.measurement.x4_2;
import com.google.android.gms.internal.play_billing.f_2;
import com.google.android.gms.internal.play_billing.r_2;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import connection.ConnectionOutcome;

import drawable.DrawableTint;

import fonts.FontEntry;

import gif.GifHeaderReader;

import gkds.skd.brabelio.R;

import gmsapi.ApiFailureListener;

import gmsclient.ConnectionFailedListener;
import gmsclient.ConnectionReportCallback;
import gmsclient.ServiceClient;

import graphics.FontStyleExtractor;

import app.support.MultiTypeHolder;

import imageload.AdConfig;
import imageload.AdViewHolder;
import imageload.HeaderTypeParser;
import imageload.TypeReader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.TreeMap;
import java.util.WeakHashMap;

import app.ads.bridge.ResizeResult;

import migration.SchemaMigration;

import modelload.AssetLoader;
import modelload.DataLoader;
import modelload.LoaderFactory;
import modelload.MultiKindLoader;
import modelload.PositionClickListener;
import modelload.ReceiverRegistrar;

import objects.ObjectsUtil;

import openers.OpenerAdapter;

import pager.PagerAccessibility;

import shared.ProductQueryParams;

import urlload.UrlLoader;

import viewcompat.ContentInfoAccess;
import viewcompat.InsetsBuilderApi29;
import viewcompat.InsetsBuilderApi30;
import viewcompat.InsetsBuilderImpl;
import viewcompat.InsetsBuilderLegacy;
import viewcompat.InsetsCompat;
import viewcompat.InsetsListener;
import viewcompat.ViewFitting;
import viewcompat.ViewTagStore;

public final class TaggedHolder implements ProductQueryParams, FontStyleExtractor, ContentInfoAccess, AdListener, ColorPickerListener, ResultCallback, AdViewHolder, LoaderFactory, PositionClickListener, TypeReader, ConnectionReportCallback, ConnectionFailedListener, InsetsListener {
    public static volatile TaggedHolder instance = null;
    /**
     * Selects the role: the int constructor, build, queryAsMap and toString branch on it, and it
     * never changes after construction.
     */
    public final int kind;
    /**
     * Role-specific state whose runtime type must match whichever method is called;
     * setProductDetails is the only method that replaces it after construction.
     */
    public Object payload;

    public TaggedHolder() {
        this.kind = 13;
    }

    /**
     * Routes a message to one log channel of the MeasurementHost payload, then picks the channel's
     * overload by argument count.
     */
    public final void logMessage(fc_2 level, String message, List args, boolean serviceLog, boolean reported) {
        ResizeResult channel;
        switch(level) {
            case DEBUG: {
                channel = ((MeasurementHost) this.payload).getLogChannels().debug;
                break;
            }
            case ERROR: {
                LogChannels errorChannels = ((MeasurementHost) this.payload).getLogChannels();
                // For both error and warning levels, serviceLog takes precedence: when it is true
                // the service channel is used regardless of reported.
                if(serviceLog) {
                    channel = errorChannels.errorService;
                }
                else {
                    if(!reported) {
                        channel = errorChannels.errorLocal;
                    }
                    else {
                        channel = errorChannels.errorReported;
                    }
                }
                break;
            }
            case WARN: {
                LogChannels warningChannels = ((MeasurementHost) this.payload).getLogChannels();
                if(serviceLog) {
                    channel = warningChannels.warningService;
                }
                else {
                    if(!reported) {
                        channel = warningChannels.warningLocal;
                    }
                    else {
                        channel = warningChannels.warningReported;
                    }
                }
                break;
            }
            case VERBOSE: {
                channel = ((MeasurementHost) this.payload).getLogChannels().verbose;
                break;
            }
            default: {
                channel = ((MeasurementHost) this.payload).getLogChannels().info;
                break;
            }
        }

        // Only 1 to 3 arguments are passed on. An empty list, or one with four or more, logs the
        // message alone and drops the arguments. Note that the two-argument overload takes the
        // message last.
        switch(args.size()) {
            case 1: {
                channel.logWithArg(message, args.get(0));
                return;
            }
            case 2: {
                channel.logWithTwoArgs(args.get(0), args.get(1), message);
                return;
            }
            case 3: {
                channel.logWithThreeArgs(message, args.get(0), args.get(1), args.get(2));
                return;
            }
            default: {
                channel.log(message);
            }
        }
    }

    /**
     * Preferences are initialized before each read, and a stored timestamp of zero or below counts
     * as absent.
     */
    public final boolean hasStoredTimestamp() {
        MeasurementService.ensureInitialized(((MeasurementService)this.payload).preferences);
        return ((MeasurementService)this.payload).preferences.referrerTimestamp.get() > 0;
    }

    public final boolean isSessionExpired() {
        if(this.hasStoredTimestamp()) {
            ((MeasurementService)this.payload).clock.getClass();
            // The getClass call only throws if the clock is null; the time itself comes from the
            // system clock. Example: stored 1000, now 5000 and timeout 3000 give 4000 > 3000, so
            // expired; a difference exactly equal to the timeout is not expired.
            long now = System.currentTimeMillis();
            MeasurementService.ensureInitialized(((MeasurementService)this.payload).preferences);
            if(now - ((MeasurementService)this.payload).preferences.referrerTimestamp.get() > ((MeasurementService)this.payload).config.getLong(null, MeasurementFlags.SESSION_TIMEOUT)) {
                return true;
            }

            return false;
        }

        return false;
    }

    /**
     * This and the other ContentInfo accessors read from the wrapped ContentInfo stored by the
     * kind 5 constructor.
     */
    @Override
    public final ClipData getClip() {
        return ((ContentInfo)this.payload).getClip();
    }

    @Override
    public final void onConnectionReport(ConnectionOutcome outcome) {
        // A zero status code asks the client for its service with its current scopes. Any other
        // outcome goes to the client's failure listener, and is dropped when none is set.
        if(outcome.statusCode == 0) {
            ServiceClient client = (ServiceClient)this.payload;
            client.requestService(null, client.getScopes());
            return;
        }
        ConnectionFailedListener listener = ((ServiceClient)this.payload).failedListener;
        if(listener != null) {
            listener.onConnectionFailed(outcome);
        }
    }

    /**
     * Registers migrations in the payload map keyed by start version. Each entry holds a TreeMap
     * keyed by end version, so the targets reachable from one start version stay sorted.
     */
    public final void addMigrations(SchemaMigration... migrations) {
        ArgumentChecks.checkNotNull("migrations", migrations);
        for(int index = 0; index < migrations.length; ++index) {
            SchemaMigration migration = migrations[index];
            int startVersion = migration.startVersion;
            Map byStartVersion = (Map)this.payload;
            Integer startKey = Integer.valueOf(startVersion);
            Object byEndVersion = byStartVersion.get(startKey);
            if(byEndVersion == null) {
                byEndVersion = new TreeMap();
                byStartVersion.put(startKey, byEndVersion);
            }

            int endVersion = migration.endVersion;
            // A second migration for the same start and end pair replaces the first after a ROOM
            // warning, so within one call the later array element wins.
            if(((TreeMap)byEndVersion).containsKey(Integer.valueOf(endVersion))) {
                StringBuilder sb = new StringBuilder("Overriding migration ");
                sb.append(((TreeMap)byEndVersion).get(Integer.valueOf(endVersion)));
                sb.append(" with ");
                sb.append(migration);
                Log.w("ROOM", sb.toString());
            }

            ((TreeMap)byEndVersion).put(Integer.valueOf(endVersion), migration);
        }
    }

    @Override
    public final int getFlags() {
        return ((ContentInfo)this.payload).getFlags();
    }

    /**
     * Targets the page after the current one; the method reports true whether or not the pager
     * actually moved.
     */
    @Override
    public final boolean perform(View view) {
        ViewPager2 pager = (ViewPager2) view;
        PagerAccessibility accessibility = (PagerAccessibility)this.payload;
        int nextItem = pager.getCurrentItem() + 1;
        ViewPager2 viewPager = accessibility.viewPager;
        if(viewPager.L) {
            viewPager.b(nextItem, true);
        }
        return true;
    }

    @Override
    public final void onResult(Object result) {
        ProxyBillingActivity activity = (ProxyBillingActivity)this.payload;
        ParcelableItem item = (ParcelableItem)result;
        Intent data = item.data;
        // The billing response code is read from the returned intent first, because both the
        // receiver and the log below use it.
        int responseCode = r_2.b(data, "ProxyBillingActivity").b;
        ResultReceiver receiver = activity.P;
        if(receiver != null) {
            // The receiver gets the response code and the intent's extras, or null extras when the
            // result carried no intent.
            receiver.send(responseCode, (data == null ? null : data.getExtras()));
        }

        int resultCode = item.resultCode;
        // Logs unless the dialog returned RESULT_OK (-1) and billing reported 0. The activity is
        // finished in every case, after the receiver has been notified.
        if(resultCode != -1 || responseCode != 0) {
            r_2.e("ProxyBillingActivity", String.format("External offer dialog finished with resultCode: %s and billing\'s responseCode: %s", Integer.valueOf(resultCode), Integer.valueOf(responseCode)));
        }

        activity.finish();
    }

    @Override
    public final void onDismissed() {
        // Nothing to do.
    }

    @Override
    public final ContentInfo getWrapped() {
        return (ContentInfo)this.payload;
    }

    @Override
    public final InsetsCompat onApplyInsets(View view, InsetsCompat insets) {
        CollapsingToolbarLayout layout = (CollapsingToolbarLayout)this.payload;
        layout.getClass();
        WeakHashMap tags = ViewTagStore.tags;
        InsetsCompat newInsets;
        // Insets are kept only when the layout fits system windows; otherwise null is stored so
        // the layout ignores them.
        if(ViewFitting.fitsSystemWindows(layout)) {
            newInsets = insets;
        }
        else {
            newInsets = null;
        }

        // Requesting layout only when the stored value changes avoids a new layout pass for
        // repeated identical insets.
        if(!ObjectsUtil.areEqual(layout.U, newInsets)) {
            layout.U = newInsets;
            layout.requestLayout();
        }

        return insets.impl.consumeSystemInsets();
    }

    @Override
    public final void onColorSelected(int color) {
        Editorpagescreen_activity activity = (Editorpagescreen_activity)this.payload;
        Editorpagescreen_activity current = Editorpagescreen_activity.instance;
        // The text color is applied first. Then the chngcoltex2 image's background, as returned by
        // d_2.R, is tinted with the same color and set back on the image.
        activity.applyTextColor(color);
        Drawable background = com.bumptech.glide.d_2.R(((ImageView)((Editorpagescreen_activity)this.payload).findViewById(R.id.chngcoltex2)).getBackground());
        DrawableTint.setTint(background, color);
        ((ImageView)((Editorpagescreen_activity)this.payload).findViewById(R.id.chngcoltex2)).setBackground(background);
    }

    /**
     * Copies the whole input stream into the file through a pooled buffer of 0x10000 (65536)
     * bytes. Returns true only if every write and the close succeed; the input stream itself is
     * left open.
     */
    @Override
    public final boolean encode(Object data, File file, AdConfig options) {
        InputStream inputStream = (InputStream)data;
        byte[] buffer = (byte[])((MoreClickListener)this.payload).get(0x10000, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while(true) {
                int read = inputStream.read(buffer);
                if(read == -1) {
                    break;
                }

                outputStream.write(buffer, 0, read);
            }

            outputStream.close();
            success = true;
        }
        catch(IOException exception) {
            // IO failures are swallowed, leaving the result false, and are reported only when
            // DEBUG (level 3) logging is enabled for the tag.
            if(Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", exception);
            }
        }
        finally {
            // Runs on every path. Closing a file stream again after a successful close has no
            // effect, and the buffer always goes back to the pool rather than being lost.
            if(outputStream != null) {
                try {
                    outputStream.close();
                }
                catch(IOException ignored) {
                }
            }
            ((MoreClickListener)this.payload).put(buffer);
        }
        return success;
    }

    @Override
    public final int getWeight(Object font) {
        return ((FontEntry)font).weight;
    }

    @Override
    public final com.bumptech.glide.load.data.k_2 buildFetcher(AssetManager assetManager, String path) {
        return new com.bumptech.glide.load.data.k_2(assetManager, path, 1);
    }

    @Override
    public final void onConnectionFailed(ConnectionOutcome outcome) {
        ((ApiFailureListener)this.payload).handleConnectionFailure(outcome);
    }

    @Override
    public final boolean isItalic(Object font) {
        return ((FontEntry)font).italic;
    }

    @Override
    public final int getSource() {
        return ((ContentInfo)this.payload).getSource();
    }

    /**
     * Stores the bundle in the request's network extras under AdMobAdapter's class name, replacing
     * any earlier bundle for that adapter.
     */
    public final void putAdapterExtras(Bundle bundle) {
        AdRequestData request = (AdRequestData)this.payload;
        Class adapterClass = AdMobAdapter.class;
        request.getClass();
        request.networkExtras.putBundle(adapterClass.getName(), bundle);
        if(adapterClass.equals(AdMobAdapter.class)) {
            // When the bundle sets _emulatorLiveAds, the test-device entry added by the kind 21
            // constructor is removed again.
            if(bundle.getBoolean("_emulatorLiveAds")) {
                ((AdRequestData)this.payload).testDevices.remove("B3EEABB8EE11C2BE770B684D95219ECB");
            }
        }
    }

    @Override
    public final DataLoader build(ReceiverRegistrar registrar) {
        // Kind 17 wraps an AssetManager payload, with this instance passed along as factory. Kind
        // 18 wraps the OpenerAdapter made by the kind 18 constructor. Any other kind builds a
        // UrlLoader over a MultiTypeHolder payload, such as the one made for kind 20.
        switch(this.kind) {
            case 17: {
                return new AssetLoader((AssetManager)this.payload, this);
            }
            case 18: {
                return new MultiKindLoader(1, (OpenerAdapter)this.payload);
            }
            default: {
                return new UrlLoader((MultiTypeHolder)this.payload);
            }
        }
    }

    /**
     * Requires an insets-builder payload, as created by the kind 6 and InsetsCompat constructors.
     */
    public final InsetsCompat getCompatInsets() {
        return ((InsetsBuilderImpl)this.payload).build();
    }

    public final Set getSnapshot() {
        // Locks the set only while wrapping it; the returned read-only view still reflects later
        // changes to the underlying set.
        synchronized(((Set)this.payload)) {
            return Collections.unmodifiableSet(((Set)this.payload));
        }
    }

    public final GifHeaderReader obtainBuilder() {
        GifHeaderReader reader;
        // Reuses a pooled reader from the queue when one is available, otherwise makes a new one.
        // The queue is the ArrayDeque created for kind 16, which is not thread-safe, hence the
        // lock on it.
        synchronized(((Queue)this.payload)) {
            reader = (GifHeaderReader)((Queue)this.payload).poll();
        }

        if(reader == null) {
            reader = new GifHeaderReader();
        }

        return reader;
    }

    public final void recycleBuilder(GifHeaderReader reader) {
        synchronized(((Queue)this.payload)) {
            // The pool keeps at most 10 readers; a reader recycled into a full pool is simply not
            // kept.
            if(((Queue)this.payload).size() < 10) {
                ((Queue)this.payload).offer(reader);
            }
        }
    }

    public final void setProductDetails(ProductList products) {
        // The list must be non-empty and, ignoring play_pass_subs entries, hold at most one
        // distinct product type. For example, subs, subs and play_pass_subs give {subs} and pass,
        // while inapp and subs give two types and throw; a list of only play_pass_subs also
        // passes.
        if(products.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }

        HashSet productTypes = new HashSet();
        zz0 iterator = products.itemIterator();
        while(!((ListViewHolder)iterator).done) {
            PurchaseParams product = (PurchaseParams)((ListViewHolder)iterator).next();
            if("play_pass_subs".equals(product.productType)) {
                continue;
            }

            productTypes.add(product.productType);
        }

        if(productTypes.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }

        // Replaces the payload, whatever it held, with the result of f_2.s on the validated list.
        this.payload = f_2.s(products);
    }

    public final Object queryAsMap() {
        // Kind 22 returns the payload unchanged. Every other kind queries through the x4_2 payload
        // and copies the rows into a map.
        switch(this.kind) {
            case 22: {
                return this.payload;
            }
            default: {
                x4_2 source = (x4_2)this.payload;
                Cursor cursor = source.a.query(source.d, x4_2.C, null, null, null);
                // A null cursor or one with no rows yields the shared immutable empty map rather
                // than a new map.
                if(cursor == null) {
                    return Collections.emptyMap();
                }

                try {
                    int count = cursor.getCount();
                    if(count == 0) {
                        return Collections.emptyMap();
                    }

                    // Above 256 rows, a HashMap sized to the row count with load factor 1.0 is
                    // used, so 300 rows fit without rehashing; 256 or fewer rows use the compact
                    // SmallArrayMap. Column 0 is the key and column 1 the value, and a repeated
                    // key keeps its last value.
                    Map values = count > 0x100 ? new HashMap(count, 1.0f) : new SmallArrayMap(count);
                    while(cursor.moveToNext()) {
                        values.put(cursor.getString(0), cursor.getString(1));
                    }

                    return values;
                }
                finally {
                    // Closes the cursor on every path, including when reading throws.
                    cursor.close();
                }
            }
        }
    }

    public final void storeReferrerUrl(Bundle bundle, String path) {
        // Must be called on the scheduler's worker thread, and nothing is stored when measurement
        // is disabled.
        MeasurementService.ensureActive(((MeasurementService)this.payload).scheduler);
        ((MeasurementService)this.payload).scheduler.checkOnWorker();
        if(((MeasurementService)this.payload).isDisabled()) {
            return;
        }

        String url = null;
        // An empty bundle produces no URL, so neither the URL nor the timestamp is written.
        if(!bundle.isEmpty()) {
            // A null or empty path falls back to auto; for example, bundle {src=x} with no path
            // gives auto?src=x.
            if(path == null || path.isEmpty()) {
                path = "auto";
            }

            Uri.Builder builder = new Uri.Builder();
            builder.path(path);
            for(String key: bundle.keySet()) {
                builder.appendQueryParameter(key, bundle.getString(key));
            }

            url = builder.build().toString();
        }

        if(!TextUtils.isEmpty(url)) {
            // The URL and the current time are stored together, so hasStoredTimestamp and
            // isSessionExpired can later measure the referrer's age.
            MeasurementService.ensureInitialized(((MeasurementService)this.payload).preferences);
            ((MeasurementService)this.payload).preferences.referrerUrl.set(url);
            MeasurementService.ensureInitialized(((MeasurementService)this.payload).preferences);
            ((MeasurementService)this.payload).clock.getClass();
            long now = System.currentTimeMillis();
            ((MeasurementService)this.payload).preferences.referrerTimestamp.set(now);
        }
    }

    @Override
    public String toString() {
        // Only kind 5, the ContentInfo wrapper, prints as ContentInfoCompat{...}; every other kind
        // uses Object.toString.
        if(this.kind != 5) {
            return super.toString();
        }

        return "ContentInfoCompat{" + this.payload + "}";
    }

    @Override  // imageload.TypeReader
    public final ImageHeaderParser.ImageType getType(HeaderTypeParser parser) throws IOException {
        // The stream is reset even if parsing throws, so the next reader starts from the stream's
        // mark rather than where parsing stopped.
        try {
            return parser.parseType(((InputStream)this.payload));
        }
        finally {
            ((InputStream)this.payload).reset();
        }
    }

    /**
     * Creates the default payload for the given kind. Kinds not listed below get an empty HashSet,
     * which is the form getSnapshot and LibraryInfo read.
     */
    public TaggedHolder(int kind) {
        this.kind = kind;
        switch(kind) {
            case 6: {
                // Picks the insets builder for the device: one for API 30 and up, one for API 29,
                // or the legacy builder below that.
                int sdk = Build.VERSION.SDK_INT;
                if(sdk >= 30) {
                    this.payload = new InsetsBuilderApi30();
                    return;
                }

                if(sdk >= 29) {
                    this.payload = new InsetsBuilderApi29();
                    return;
                }

                this.payload = new InsetsBuilderLegacy();
                return;
            }
            case 8: {
                this.payload = new LinkedHashMap();
                return;
            }
            case 16: {
                // Backs the reader pool used by obtainBuilder and recycleBuilder.
                this.payload = new ArrayDeque();
                return;
            }
            case 18: {
                // The adapter receives this instance, so the adapter and this holder refer to each
                // other.
                this.payload = new OpenerAdapter(18, this);
                return;
            }
            case 20: {
                this.payload = new MultiTypeHolder((Object) null);
                return;
            }
            case 21: {
                AdRequestData request = new AdRequestData();
                this.payload = request;
                // The request starts with this test device registered; putAdapterExtras can remove
                // it again.
                request.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
                return;
            }
            case 22: {
                // Kind 22 leaves payload null, and queryAsMap returns it as-is for this kind.
                return;
            }
            default: {
                this.payload = new HashSet();
            }
        }
    }

    /**
     * The caller must supply a payload of the type that this kind's methods cast to.
     */
    public TaggedHolder(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    public TaggedHolder(ContentInfo contentInfo) {
        this.kind = 5;
        // getClass() rejects a null ContentInfo with a NullPointerException before it is stored.
        contentInfo.getClass();
        this.payload = ((ContentInfo)contentInfo);
    }

    public TaggedHolder(WorkDatabase workDatabase) {
        this.kind = 10;
        ArgumentChecks.checkNotNull("workDatabase", workDatabase);
        this.payload = workDatabase;
    }

    public TaggedHolder(InsetsCompat insets) {
        this.kind = 6;
        // Same API-level choice as the kind 6 case, except that the builder starts from the given
        // insets.
        int sdk = Build.VERSION.SDK_INT;
        if(sdk >= 30) {
            this.payload = new InsetsBuilderApi30(insets);
            return;
        }

        if(sdk >= 29) {
            this.payload = new InsetsBuilderApi29(insets);
            return;
        }

        this.payload = new InsetsBuilderLegacy(insets);
    }
}
