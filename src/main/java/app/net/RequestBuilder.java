/*
 * One class plays many unrelated callback roles: `type` records which role an instance was built
 * for, and `target` holds the object that role works on. Each constructor sets a matching type and
 * target pair. Most methods cast target to the class they expect, so calling a method outside the
 * instance's role throws ClassCastException. The roles cover several areas: Lottie network cache
 * files, font matching and typeface creation, scheduler settings, inset handling for a
 * CoordinatorLayout or a bottom-sheet dialog, and a latch released by task outcomes. They also
 * include overlay events, menu callbacks and a byte-to-stream loader.
 */
package app.net;

import app.util.AdsConfig;
import app.util.ViewInflater;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Path;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import utils.PathMeasureCache;
import utils.TrimPathUtils;

import overlay.OverlayController;

import com.bumptech.glide.load.data.g_2;
import com.google.android.gms.internal.ads.es;
import com.google.android.gms.internal.ads.ne_2;
import com.google.android.gms.internal.ads.q11;
import com.google.android.gms.internal.ads.re_2;
import com.google.android.gms.internal.ads.yv0;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import result.MediaRequest;

import model.Element;
import model.Node;

import measurement.ConsentParser;
import measurement.ConsentStatus;
import measurement.MeasurementLogger;
import measurement.MeasurementService;
import measurement.NetworkCallback;
import measurement.Uploader;

import bar.ToolbarBarController;

import query.ProductQueryParams;

import compat.StyleExtractor;
import compat.TypefaceHelper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import tasks.OnSuccessListener;
import tasks.OnFailureListener;
import tasks.OnCanceledListener;

import loader.BytesConverter;
import loader.BytesLoader;
import loader.Loader;
import loader.LoaderFactory;
import loader.MultiLoaderFactory;
import loader.UriFetcherFactory;

import menu.MenuCallback;
import menu.PurchaseParams;

import widget.ActionMenuItemListener;
import widget.MenuItemHost;
import widget.ToolbarItemListener;

import fonts.FontFile;

import supply.ValueSupplier;

import view.InsetsImpl;
import view.InsetsListener;
import view.ViewFitting;
import view.ViewTagStore;
import view.WindowInsetsData;

import content.AdListener;

import accessibility.NodeInfo;
import accessibility.NodeProviderApi26;
import accessibility.NodeProviderLegacy;

import app.wrapper.ConfigValueBuilder;
import app.wrapper.ParcelUtils;
import app.wrapper.PriorityConfigBuilder;

import app.support.MultiTypeHolder;

import inject.InstanceFactory;

import providers.InstanceProvider;

import backend.BackendFactory;

import state.StateListener;

import adapters.HostAdapter;

import files.CacheDirProvider;

import time.Clock;

import priority.EventPriority;

import scheduling.ConfigValue;
import scheduling.SchedulerSettings;
import scheduling.SchedulingFlag;

import util.ObjectUtils;
import util.ValueHolder;

import coordinator.CoordinatorParams;

import sheet.EdgeToEdgeCallback;
import sheet.PreviewDialog;

import player.PlayerHost;

import res.FontFamilyEntry;
import res.FontFileEntry;
import res.ResourcePair;

import client.ClientHandle;

import hash.DigestHolder;

import contract.ImageAndVideoType;
import contract.MediaType;

import internal.Checks;

import ads.AdsInitializer;

import signals.SignalGenerator;
import signals.WebViewHolder;

import runtime.RuntimeConfig;

public class RequestBuilder implements MenuItemHost, ToolbarItemListener, MenuCallback, InsetsListener, InstanceFactory,
        BackendFactory, BytesConverter, LoaderFactory, UriFetcherFactory, g_2, StateListener, q11, ValueSupplier,
        NetworkCallback, OnSuccessListener, OnFailureListener, OnCanceledListener {
    // Selects which of the roles below this instance plays.
    public int type;
    /**
     * Its runtime class depends on the constructor used, for example a CountDownLatch, a
     * ConcurrentHashMap, an ArrayList, a MeasurementService or null for type 18.
     */
    public Object target;

    public RequestBuilder() {
        type = 28;
        // The latch counts one, so whichever of onSuccess, onFailure or onCanceled runs first
        // releases any waiter; later countdowns change nothing.
        target = new CountDownLatch(1);
    }

    // Scores each entry by weight distance and italic mismatch; the lowest score wins.
    public static Object findBestMatch(Object[] entries, int style, StyleExtractor extractor) {
        // Bit 0 of style picks a target weight of 700 or 400, and bit 1 asks for italic. For style
        // 3 with entries (600, italic) and (700, upright), the scores are 200 and 1, so the second
        // wins. Doubling the weight gap makes any weight difference outweigh an italic mismatch.
        int targetWeight = (style & 1) == 0 ? 400 : 700;
        boolean italic = (style & 2) != 0;
        Object best = null;
        int bestScore = Integer.MAX_VALUE;
        for (Object entry : entries) {
            int score = Math.abs(extractor.getWeight(entry) - targetWeight) * 2
                    + (extractor.isItalic(entry) == italic ? 0 : 1);
            // The strict comparison keeps the earliest entry on ties; an empty array yields null.
            if (best == null || bestScore > score) {
                best = entry;
                bestScore = score;
            }
        }
        return best;
    }

    public static RequestBuilder forConsent(String value) {
        // Only a value of exactly one character is parsed; null, empty or longer values give
        // UNINITIALIZED.
        ConsentStatus status = !TextUtils.isEmpty(value) && value.length() <= 1
                ? ConsentParser.fromChar(value.charAt(0)) : ConsentStatus.UNINITIALIZED;
        return new RequestBuilder(25, status);
    }

    public static String buildCacheFileName(String url, FileExtension fileExtension, boolean temp) {
        return new StringBuilder("lottie_cache_").append(url.replaceAll("\\W+", ""))
                .append(temp ? fileExtension.tempExtension() : fileExtension.extension).toString();
    }

    public FontFile findBestFont(int style, FontFile[] fonts) {
        return (FontFile) findBestMatch(fonts, style, new HostAdapter(4, this));
    }

    public NodeInfo createNodeInfo(int virtualViewId) {
        return null;
    }

    public final File networkCacheDir() {
        CacheDirProvider provider = (CacheDirProvider) target;
        // A plain file with the directory's name is deleted first so mkdirs can create the
        // directory; the check runs on every call, so a removed directory is rebuilt.
        File file = new File(provider.context.getCacheDir(), "lottie_network_cache");
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public boolean performNodeAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    public final File writeToCache(String key, InputStream inputStream, FileExtension extension) throws IOException {
        // Written under the temporary name, so a partial download never has the final cache name.
        String fileName = buildCacheFileName(key, extension, true);
        File file = new File(networkCacheDir(), fileName);
        try {
            OutputStream output = new FileOutputStream(file);
            try {
                // Copies in 1 KB chunks until read returns -1. The inner finally closes the
                // output; the outer one closes the caller's input even if opening the file throws.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    output.write(buffer, 0, read);
                }
                output.flush();
            } finally {
                output.close();
            }
        } finally {
            inputStream.close();
        }
        return file;
    }

    public final void handleOverlayEvent(yv0 event) {
        OverlayController controller = (OverlayController) target;
        controller.getClass();
        // The event's token is stored only when the AdsConfig flag read below is false.
        String token = event.b;
        if (!TextUtils.isEmpty(token)) {
            ne_2 flag = re_2.z9;
            if (!(Boolean) AdsConfig.instance.flags.get(flag)) {
                controller.token = token;
            }
        }
        int code = event.a;
        HashMap map;
        String eventName;
        // Codes 8152, 8153 and 8155 notify named events with an empty map. Code 8157 clears token,
        // callback and active without notifying. Codes 8160 to 8162 report a failure carrying the
        // code as an "error" string, and any other code is ignored.
        switch (code) {
            case 8152:
                map = new HashMap<>();
                eventName = "onLMDOverlayOpened";
                break;
            case 8153:
                map = new HashMap<>();
                eventName = "onLMDOverlayClicked";
                break;
            case 8155:
                map = new HashMap<>();
                eventName = "onLMDOverlayClose";
                break;
            case 8157:
                controller.token = null;
                controller.callback = null;
                controller.active = false;
                return;
            case 8160:
            case 8161:
            case 8162:
                {
                    HashMap errorMap = new HashMap<>();
                    errorMap.put("error", String.valueOf(code));
                    controller.notifyListener("onLMDOverlayFailedToOpen", errorMap);
                    return;
                }
            default:
                return;
        }
        controller.notifyListener(eventName, map);
    }

    public final boolean shouldLogWithoutAppId() {
        // True only when no app id is set and the logger accepts level 3; checkInitialized runs
        // before the logger is queried.
        if (TextUtils.isEmpty(((MeasurementService) target).appId)) {
            MeasurementLogger logger = ((MeasurementService) target).logger;
            MeasurementService.checkInitialized(logger);
            if (logger.isLoggable(3)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onResponse(String url, int status, Throwable error, byte[] body, Map headers) {
        ((Uploader) target).onUploadResult(url, status, error, body, headers);
    }

    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public final void c() {}

    @Override
    public final Object d() {
        ((Buffer) (ByteBuffer) target).position(0);
        return (ByteBuffer) target;
    }

    public final void applyTrimPaths(Path path) {
        // Walks the list from last to first and skips null or hidden entries.
        for (int i = ((List) target).size() - 1; i >= 0; i--) {
            AdListener content = (AdListener) ((List) target).get(i);
            PathMeasureCache pathMeasure = TrimPathUtils.pathMeasure;
            if (content != null && !content.hidden) {
                // Start and end are divided by 100 and the offset by 360, so values 25, 75 and 90
                // become 0.25, 0.75 and 0.25.
                TrimPathUtils.applyTrimPath(path, content.start.getValue() / 100.0F,
                        content.end.getValue() / 100.0F, content.offset.getValue() / 360.0F);
            }
        }
    }

    @Override
    public final void f(Object result) {
        WebViewHolder holder = (WebViewHolder) result;
        es.b("Initialized webview successfully for SDKCore.");
    }

    @Override
    public final void teardown() {}

    @Override
    public final Object get() {
        // Builds scheduler settings from the clock supplied by the provider, with one config per
        // priority.
        Clock clock = (Clock) ((InstanceProvider) target).get();
        PriorityConfigBuilder builder = new PriorityConfigBuilder(14);
        EventPriority defaultPriority = EventPriority.DEFAULT;
        ConfigValueBuilder defaultBuilder = new ConfigValueBuilder(22);
        Set defaultFlags = Collections.emptySet();
        if (defaultFlags == null) {
            throw new NullPointerException("Null flags");
        }
        defaultBuilder.flags = defaultFlags;
        // DEFAULT waits 30000 ms, HIGHEST 1000 ms and VERY_LOW 86400000 ms; all three allow a
        // maximum delay of 86400000 ms.
        defaultBuilder.delta = 30000L;
        defaultBuilder.maxAllowedDelay = 86400000L;
        ConfigValue defaultConfig = defaultBuilder.build();
        ((Map) builder.configs).put(defaultPriority, defaultConfig);
        EventPriority highestPriority = EventPriority.HIGHEST;
        ConfigValueBuilder highestBuilder = new ConfigValueBuilder(22);
        Set highestFlags = Collections.emptySet();
        if (highestFlags == null) {
            throw new NullPointerException("Null flags");
        }
        highestBuilder.flags = highestFlags;
        highestBuilder.delta = 1000L;
        highestBuilder.maxAllowedDelay = 86400000L;
        ConfigValue highestConfig = highestBuilder.build();
        ((Map) builder.configs).put(highestPriority, highestConfig);
        EventPriority veryLowPriority = EventPriority.VERY_LOW;
        ConfigValueBuilder veryLowBuilder = new ConfigValueBuilder(22);
        Set emptyFlags = Collections.emptySet();
        if (emptyFlags == null) {
            throw new NullPointerException("Null flags");
        }
        veryLowBuilder.flags = emptyFlags;
        veryLowBuilder.delta = 86400000L;
        veryLowBuilder.maxAllowedDelay = 86400000L;
        SchedulingFlag[] idleFlags = {SchedulingFlag.DEVICE_IDLE};
        Set veryLowFlags = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(idleFlags)));
        if (veryLowFlags == null) {
            throw new NullPointerException("Null flags");
        }
        // Replaces the empty set assigned above, so VERY_LOW jobs also require DEVICE_IDLE.
        veryLowBuilder.flags = veryLowFlags;
        ConfigValue veryLowConfig = veryLowBuilder.build();
        ((Map) builder.configs).put(veryLowPriority, veryLowConfig);
        builder.clock = clock;
        if (clock == null) {
            throw new NullPointerException("missing required property: clock");
        }
        // Throws unless every EventPriority value has a config, so adding a priority to the enum
        // without a config here breaks this method.
        if (((Map) builder.configs).keySet().size() < EventPriority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        Map configs = (Map) builder.configs;
        // The builder gets a fresh map, so later puts on it cannot change the map handed to
        // SchedulerSettings.
        builder.configs = new HashMap<>();
        Clock builtClock = (Clock) builder.clock;
        return new SchedulerSettings(builtClock, configs);
    }

    @Override
    public final com.bumptech.glide.load.data.e_2 buildFetcher(Uri uri) {
        // The fetcher reads the uri through the ContentResolver held in target.
        return new com.bumptech.glide.load.data.a_2((ContentResolver) target, uri, 1);
    }

    @Override
    public final WindowInsetsData onApplyInsets(View view, WindowInsetsData insets) {
        // Type 5 updates a CoordinatorLayout; every other type updates a PreviewDialog.
        switch (this.type) {
            case 5:
                {
                    CoordinatorLayout layout = (CoordinatorLayout) target;
                    // Work is skipped when the insets equal those last stored on the layout.
                    if (!ObjectUtils.areEqual(layout.H, insets)) {
                        layout.H = insets;
                        int top = insets.getSystemWindowInsetTop();
                        boolean willNotDraw = true;
                        int index = 0;
                        boolean drawStatusBar;
                        if (top > 0) {
                            drawStatusBar = true;
                        } else {
                            drawStatusBar = false;
                        }
                        layout.I = drawStatusBar;
                        // The layout must draw when it paints a status-bar area or has a
                        // background; only when both are absent does it skip drawing.
                        layout.setWillNotDraw(drawStatusBar || layout.getBackground() != null ? false : willNotDraw);
                        InsetsImpl impl = insets.impl;
                        if (!impl.isConsumed()) {
                            int childCount = layout.getChildCount();
                            for (; index < childCount; index++) {
                                View child = layout.getChildAt(index);
                                WeakHashMap animatorMap = ViewTagStore.animatorMap;
                                if (ViewFitting.getFitsSystemWindows(child)
                                        && ((CoordinatorParams) child.getLayoutParams()).behavior != null
                                        && impl.isConsumed()) {
                                    break;
                                }
                            }
                        }
                        // Requested after any inset change so children are laid out again with the
                        // new insets.
                        layout.requestLayout();
                    }
                    return insets;
                }
            default:
                {
                    PreviewDialog dialog = (PreviewDialog) target;
                    EdgeToEdgeCallback callback = dialog.edgeToEdgeCallback;
                    // The old callback is removed before one is built for the new insets, and the
                    // contains check keeps the new callback from being added twice.
                    if (callback != null) {
                        dialog.behavior.W.remove(callback);
                    }
                    PreviewDialog current = (PreviewDialog) target;
                    current.edgeToEdgeCallback = new EdgeToEdgeCallback(current.container, insets);
                    PreviewDialog updated = (PreviewDialog) target;
                    updated.edgeToEdgeCallback.setWindow(updated.getWindow());
                    PreviewDialog owner = (PreviewDialog) target;
                    BottomSheetBehavior behavior = owner.behavior;
                    EdgeToEdgeCallback newCallback = owner.edgeToEdgeCallback;
                    ArrayList list = behavior.W;
                    if (!list.contains(newCallback)) {
                        list.add(newCallback);
                    }
                    return insets;
                }
        }
    }

    @Override
    public final void onStateChanged(int state) {
        PlayerHost.dispatchState((PlayerHost) target, state);
    }

    @Override
    public final void onCanceled() {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public final Object supply() {
        // Type 13 builds query params from the pair in target. Every other type returns a new
        // SHA-256 digest holder on each call, with the checked exception rethrown unchecked.
        switch (type) {
            case 13:
                {
                    ResourcePair pair = (ResourcePair) target;
                    return new ProductQueryParams((ClientHandle) pair.first, (ValueHolder) pair.second);
                }
            default:
                try {
                    return new DigestHolder(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                }
        }
    }

    @Override
    public final void onSuccess(Object result) {
        ((CountDownLatch) target).countDown();
    }

    public final MediaRequest buildMediaRequest() {
        MediaRequest request = new MediaRequest();
        request.mediaType = ImageAndVideoType.INSTANCE;
        MediaType mediaType = (MediaType) target;
        // The request starts with ImageAndVideoType, which is then replaced by the media type in
        // target once Checks.checkParameter accepts it.
        Checks.checkParameter("<set-?>", mediaType);
        request.mediaType = mediaType;
        return request;
    }

    @Override
    public final void onFailure(Exception error) {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public final Object convert(byte[] bytes) {
        return new ByteArrayInputStream(bytes);
    }

    @Override
    public final boolean onMenuItemSelected(PurchaseParams menu, MenuItem item) {
        ActionMenuItemListener listener = ((ActionMenuView) target).U;
        boolean handled = false;
        if (listener != null) {
            HostAdapter adapter = (HostAdapter) listener;
            Iterator iterator = ((CopyOnWriteArrayList) ((Toolbar) adapter.host).d0.g).iterator();
            if (iterator.hasNext()) {
                ViewInflater.consume(iterator.next());
                throw null;
            }
            // The item counts as handled only if the toolbar's listener passes it to the window
            // callback and that callback returns true; with no listener the result is false.
            ToolbarItemListener itemListener = ((Toolbar) adapter.host).f0;
            if (itemListener != null && ((ToolbarBarController) ((RequestBuilder) itemListener).target)
                    .windowCallback.onMenuItemSelected(0, item)) {
                handled = true;
            }
        }
        return handled;
    }

    @Override
    public final void onMenuModeChange(PurchaseParams menu) {
        // Forwarded only when the menu view holds a callback.
        MenuCallback callback = ((ActionMenuView) target).P;
        if (callback != null) {
            callback.onMenuModeChange(menu);
        }
    }

    public NodeInfo findFocusedNode(int focus) {
        return null;
    }

    public Typeface createFromFontFamily(Context context, FontFamilyEntry family, Resources resources, int style) {
        MultiTypeHolder extractor = new MultiTypeHolder(6, this);
        // A null match (empty family) returns null before any resource is read.
        FontFileEntry entry = (FontFileEntry) findBestMatch(family.entries, style, extractor);
        if (entry == null) {
            return null;
        }
        int resourceId = entry.resourceId;
        String fileName = entry.fileName;
        Typeface typeface = TypefaceHelper.impl.createFromResource(context, resources, resourceId, fileName, style);
        if (typeface != null) {
            String key = TypefaceHelper.createCacheKey(resources, resourceId, fileName, 0, style);
            // The typeface is cached only when it was created, under a key built from resources,
            // id, file name and style.
            TypefaceHelper.cache.put(key, typeface);
        }
        long nativeInstance;
        if (typeface != null) {
            // Reads the private native handle so the family can be found again from the typeface.
            try {
                Field declaredField = Typeface.class.getDeclaredField("native_instance");
                declaredField.setAccessible(true);
                nativeInstance = ((Number) declaredField.get(typeface)).longValue();
            } catch (NoSuchFieldException | IllegalAccessException e) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
                nativeInstance = 0L;
            }
        } else {
            nativeInstance = 0L;
        }
        // A zero handle, from a null typeface or a failed reflective read, is not stored in the
        // map from handle to family.
        if (nativeInstance != 0L) {
            ((ConcurrentHashMap) target).put(nativeInstance, family);
        }
        return typeface;
    }

    @Override
    public final String toString() {
        switch (type) {
            case 18:
                {
                    Node node = (Element) target;
                    // For tag "div" and id "main" this prints <div id="main">; a null target gives
                    // "".
                    return node != null ? String.format("<%s id=\"%s\">", node.tagName(), ((Element) target).id) : "";
                }
            default:
                return super.toString();
        }
    }

    public Typeface createFromFontFiles(Context context, FontFile[] fonts, int style) {
        int length = fonts.length;
        InputStream stream = null;
        // An empty array returns null before any stream is opened.
        if (length < 1) {
            return null;
        }
        FontFile font = findBestFont(style, fonts);
        try {
            stream = context.getContentResolver().openInputStream(font.uri);
            return createFromStream(context, stream);
        } catch (IOException e) {
            // A failure opening the best font's uri returns null; the finally block still receives
            // the stream, which may be null.
            return null;
        } finally {
            com.bumptech.glide.c_2.d(stream);
        }
    }

    @Override
    public final void v(Throwable error) {
        AdsInitializer.instance.exceptionReporter.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", error);
        SignalGenerator generator = (SignalGenerator) target;
        // Records the failure under "sgf", with the throwable's message as "sgf_reason".
        ParcelUtils.report(generator.tracker, generator.reporter, "sgf", new Pair<>("sgf_reason", error.getMessage()));
        es.e("Failed to initialize webview for loading SDKCore. ", error);
    }

    @Override
    public final Loader build(MultiLoaderFactory factory) {
        // The loader uses this instance as its converter; convert wraps the bytes in a
        // ByteArrayInputStream, which matches getDataClass returning InputStream.
        return new BytesLoader(this);
    }

    public Typeface createFromStream(Context context, InputStream stream) {
        File file = com.bumptech.glide.c_2.m(context);
        if (file == null) {
            return null;
        }
        // A failed copy breaks out of the block to delete the file and return null. A
        // RuntimeException also returns null, and any other throwable is rethrown after deletion.
        // On success the typeface is built before the file is deleted.
        copied: {
            Typeface typeface;
            try {
                if (!com.bumptech.glide.c_2.g(file, stream)) {
                    break copied;
                }
                typeface = Typeface.createFromFile(file.getPath());
            } catch (RuntimeException e) {
                file.delete();
                return null;
            } catch (Throwable e) {
                file.delete();
                throw e;
            }
            file.delete();
            return typeface;
        }
        file.delete();
        return null;
    }

    public Typeface createFromResource(Context context, Resources resources, int resourceId, String path, int style) {
        File file = com.bumptech.glide.c_2.m(context);
        if (file == null) {
            return null;
        }
        copied: {
            Typeface typeface;
            try {
                // Same flow as createFromStream, except the file is filled from the resource id
                // instead of a stream.
                if (!com.bumptech.glide.c_2.f(file, resources, resourceId)) {
                    break copied;
                }
                typeface = Typeface.createFromFile(file.getPath());
            } catch (RuntimeException e) {
                file.delete();
                return null;
            } catch (Throwable e) {
                file.delete();
                throw e;
            }
            file.delete();
            return typeface;
        }
        file.delete();
        return null;
    }

    public RequestBuilder(int type) {
        this.type = type;
        // Type 6 gets a ConcurrentHashMap and type 8 a node provider chosen by SDK level. Type 12
        // gets an ArrayList, type 18 leaves target null, and every other type gets
        // ImageAndVideoType.INSTANCE.
        if (type != 6) {
            if (type != 8) {
                if (type != 12) {
                    if (type != 18) {
                        target = ImageAndVideoType.INSTANCE;
                        return;
                    }
                    return;
                }
                target = new ArrayList<>();
                return;
            }
            target = Build.VERSION.SDK_INT >= 26 ? new NodeProviderApi26(this) : new NodeProviderLegacy(this);
            return;
        }
        target = new ConcurrentHashMap<>();
    }

    public RequestBuilder(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public RequestBuilder(Context context, RuntimeConfig config) {
        type = 7;
        // Sets type 7 with a MultiTypeHolder built from the context and config.
        target = new MultiTypeHolder(context, config);
    }

    public RequestBuilder(Context context, RuntimeConfig config, int flags) {
        // The flags argument is ignored; this behaves like the two-argument constructor.
        this(context, config);
    }

    public RequestBuilder(ViewGroup group) {
        type = 10;
        // Sets type 10 and holds the group's overlay.
        target = group.getOverlay();
    }

    public RequestBuilder(MeasurementService service) {
        // Sets type 26; shouldLogWithoutAppId casts target to MeasurementService, the class this
        // constructor stores.
        type = 26;
        target = service;
    }
}
