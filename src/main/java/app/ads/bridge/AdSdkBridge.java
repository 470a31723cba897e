/*
 * Bundles many small, unrelated behaviours into one class, and the kind value fixed at
 * construction picks the branch inside each shared interface method. One path handles a horizontal
 * flip in a sticker editor. It mirrors the sticker, copies its geometry back into the poster
 * model, opens the matching bottom editor fragment and records an undo snapshot. Static helpers
 * compute tab indicator bounds, open plain GET connections, parse creative and render enums, and
 * launch ad overlays, and the session helpers are gated by a runtime flag that reports
 * RuntimeExceptions instead of throwing them. The other methods are factories and adapters for an
 * image-loading pipeline: media sources, file descriptors, encoders, loaders, collections, version
 * selection and SVG-to-drawable transcoding.
 */
package app.ads.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Picture;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.ct0;
import com.google.android.gms.internal.ads.cv;
import com.google.android.gms.internal.ads.cx0;
import com.google.android.gms.internal.ads.dt0;
import com.google.android.gms.internal.ads.es;
import com.google.android.gms.internal.ads.ex0;
import com.google.android.gms.internal.ads.gt0;
import com.google.android.gms.internal.ads.ib1;
import com.google.android.gms.internal.ads.jf0;
import com.google.android.gms.internal.ads.jt0;
import com.google.android.gms.internal.ads.kt0;
import com.google.android.gms.internal.ads.lb1;
import com.google.android.gms.internal.ads.m20;
import com.google.android.gms.internal.ads.pf0;
import com.google.android.gms.internal.ads.q11;
import com.google.android.gms.internal.ads.re_2;
import com.google.android.gms.internal.ads.sg0;
import com.google.android.gms.internal.ads.sq0;
import com.google.android.gms.internal.ads.tg0;
import com.google.android.gms.internal.ads.u91;
import com.google.android.gms.internal.ads.ug0;
import com.google.android.gms.internal.ads.uk;
import com.google.android.gms.internal.ads.ve0;
import com.google.android.gms.internal.ads.y50;
import com.google.android.material.tabs.TabLayout;
import com.xiaopo.flying.sticker.StickerView;

import gkds.skd.miritix.activities.PosterEditActivity;
import gkds.skd.miritix.models.ImageSticker;
import gkds.skd.miritix.models.SVGSticker;
import gkds.skd.miritix.models.TextStickerJson;

import adclient.AdClickListener;
import adclient.AdsConfig;
import adclient.FlagRegistry;
import adoverlay.LaunchCallback;
import adoverlay.LauncherIntentInfo;
import adruntime.AdServices;
import ads.ActivityStarter;
import app.ads.AdsLogger;
import anim.Interpolation;
import bytes.ByteBuffers;
import diskcache.FileCache;
import drawables.WrappedDrawable;
import engine.DataWriter;
import engine.ResourceHolder;
import engine.ResourcePool;
import executor.TaskCallback;
import executor.ThrowableHandler;
import gif.AnimatedGif;
import gifdecode.GifFrameDecoder;
import http.HttpResponse;
import jsontree.ObjectFactory;
import jsontree.OrderedTreeMap;
import listeners.PosterStickerListener;
import load.CacheKey;
import load.FileEncoder;
import load.LoadOptions;
import load.StoreStrategy;
import load.StrategyEncoder;
import manager.ActivityRegistrar;
import manager.LifecycleObserver;
import manager.LifecycleSource;
import manager.RequestManagerBuilder;
import manager.RequestTree;
import media.BufferMediaSource;
import media.DecodeStep;
import media.MediaInitializer;
import model.DescriptorOpener;
import model.FileModelLoader;
import model.Loader;
import model.LoaderFactory;
import model.LoaderRegistry;
import model.UriDelegateLoader;
import model.UrlModel;
import model.UrlStreamLoader;
import modules.ModuleVersions;
import modules.VersionPolicy;
import modules.VersionSource;
import provider.InstanceProvider;
import recycle.BitmapStore;
import scheduling.TimeSource;
import serialization.JsonSerializer;
import sticker.IconEvent;
import sticker.ImageSticker2;
import sticker.StickerItem;
import sticker.StickerListener;
import sticker.TextSticker;
import app.support.MultiTypeHolder;
import svg.LengthUnit;
import svg.SvgDocument;
import svg.SvgLength;
import svg.SvgRoot;
import svg.ViewBox;
import svgload.SvgConfig;
import svgload.SvgLoader;
import tabs.TabItemView;
import transcode.Transcoder;
import transport.TransportDefaults;
import utils.PathUtils;
import versioning.SelectionResult;
import versioning.VersionCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;
import java.util.ArrayDeque;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentSkipListMap;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Methods that switch on kind take their branch from it, while methods without a switch behave the
 * same for every kind, so one instance can be handed to several interfaces at once.
 */
public class AdSdkBridge implements InstanceProvider, VersionSource, VersionPolicy, ObjectFactory, IconEvent, Transcoder, uk, q11, lb1, ex0, ib1, u91, ThrowableHandler, VersionCallback, FileCache, LoaderFactory, FileEncoder, DescriptorOpener, DecodeStep, MediaInitializer, StrategyEncoder, LifecycleSource, ActivityRegistrar, RequestManagerBuilder, TaskCallback {

    // Selects which of the merged behaviours this instance performs.
    public final int kind;

    /**
     * A no-argument instance gets kind 17, which createCollection maps to a TreeSet; every other
     * switch in the class treats 17 as its default branch.
     */
    public AdSdkBridge() {
        this.kind = 17;
    }

    public AdSdkBridge(int kind) {
        this.kind = kind;
    }

    /**
     * The second int is accepted but not stored, so instances built this way differ only by kind.
     */
    public AdSdkBridge(int kind, int ignored) {
        this.kind = kind;
    }

    /**
     * The owner argument is not kept; only kind is recorded.
     */
    public AdSdkBridge(int kind, Object owner) {
        this.kind = kind;
    }

    /**
     * The values read here are discarded, so the only effect is validation: getInt and getLong
     * throw JSONException when a key is missing or not numeric, while optInt never throws. Kind 5
     * checks the quantity pair, kind 6 the start and end times, and any other kind the commitment
     * payment counts.
     */
    public AdSdkBridge(JSONObject object, int kind) throws JSONException {
        this.kind = kind;
        if (kind != 5) {
            if (kind != 6) {
                object.getInt("commitmentPaymentsCount");
                object.optInt("subsequentCommitmentPaymentsCount");
                return;
            }
            object.getLong("startTimeMillis");
            object.getLong("endTimeMillis");
            return;
        }
        object.getInt("maximumQuantity");
        object.getInt("remainingQuantity");
    }

    /**
     * Intentionally empty; dragging needs no extra handling from this listener.
     */
    @Override
    public void onStickerDragged(StickerView stickerView, MotionEvent motionEvent) {
    }

    /**
     * Does nothing when no sticker is selected. Otherwise it mirrors the sticker, then, if a
     * listener is attached, syncs the poster model for the sticker's type, opens that type's
     * editor fragment and pushes an undo snapshot.
     */
    @Override
    public void onStickerFlipped(StickerView stickerView, MotionEvent motionEvent) {
        StickerItem currentSticker = stickerView.S;
        if (currentSticker != null) {
            PointF pointF = stickerView.K;
            // The pivot is the sticker's own centre in local coordinates: a 200 by 100 sticker
            // flips about (100, 50).
            pointF.set(currentSticker.getWidth() * 1.0f / 2.0f, currentSticker.getHeight() * 1.0f / 2.0f);
            // preScale applies the mirror before the existing transform, so the flip happens in
            // the sticker's local space and its on-screen position stays put.
            currentSticker.matrix.preScale(-1.0f, 1.0f, pointF.x, pointF.y);
            currentSticker.flippedHorizontally = !currentSticker.flippedHorizontally;
            StickerListener stickerListener = stickerView.V;
            if (stickerListener != null) {
                // The listener is assumed to be a PosterStickerListener; any other listener type
                // causes a ClassCastException here.
                PosterStickerListener posterListener = (PosterStickerListener) stickerListener;
                Log.e("sticker", "onStickerFlipped");
                // The counter advances only on a mismatch, so on a match it equals the entry's
                // list position. If no entry matches, textStickerIndex keeps whatever value it
                // held before.
                int position = 0;
                PosterEditActivity posterEditActivity = posterListener.activity;
                if (currentSticker instanceof TextSticker) {
                    posterEditActivity.currentTextSticker = (TextSticker) currentSticker;
                    // Position and size are captured before the fragment opens and are written
                    // back into the JSON entry further down.
                    posterEditActivity.savedStickerX = (int) posterEditActivity.stickerView.getCurrentStickerpositionX();
                    posterEditActivity.savedStickerY = (int) posterEditActivity.stickerView.getCurrentStickerpositionY();
                    posterEditActivity.savedStickerWidth = posterEditActivity.stickerView.getcurrentstickerwidth();
                    posterEditActivity.savedStickerHeight = posterEditActivity.stickerView.getcurrentstickerheight();
                    posterEditActivity.functionLayout.setVisibility(0);
                    if (posterEditActivity.poster.getTextstickerjson() != null) {
                        for (TextStickerJson textStickerJson : posterEditActivity.poster.getTextstickerjson()) {
                            if (textStickerJson.getIndex() == posterEditActivity.currentTextSticker.index) {
                                posterEditActivity.textStickerIndex = position;
                                break;
                            }
                            position++;
                        }
                    }
                    int textColor = posterEditActivity.currentTextSticker.textPaint.getColor();
                    int text_size = posterEditActivity.currentTextSticker.textSize;
                    int align = posterEditActivity.currentTextSticker.alignment;
                    String fontName = posterEditActivity.currentTextSticker.fontName;
                    int opacit = posterEditActivity.currentTextSticker.textPaint.getAlpha();
                    posterListener.activity.showTextStickerEditor(textColor, text_size, align, opacit, fontName);
                    // The fragment receives the whole matching text entry serialized as JSON under
                    // the "paths" key, before it is attached.
                    Bundle bundle = PathUtils.toBundle("paths", new JsonSerializer().toJson(posterEditActivity.poster.getTextstickerjson().get(posterEditActivity.textStickerIndex)));
                    posterEditActivity.textStickerFragment.b0(bundle);
                    posterEditActivity.addBottomFragment(posterEditActivity.textStickerFragment, "TextFragment", "TextFragment");
                    // Copies the captured geometry into the model entry so the serialized poster
                    // pushed next reflects the sticker's current placement.
                    posterEditActivity.poster.getTextstickerjson().get(posterEditActivity.textStickerIndex).setWidth(posterEditActivity.savedStickerWidth);
                    posterEditActivity.poster.getTextstickerjson().get(posterEditActivity.textStickerIndex).setHeight(posterEditActivity.savedStickerHeight);
                    posterEditActivity.poster.getTextstickerjson().get(posterEditActivity.textStickerIndex).setXposition(posterEditActivity.savedStickerX);
                    posterEditActivity.poster.getTextstickerjson().get(posterEditActivity.textStickerIndex).setYposition(posterEditActivity.savedStickerY);
                    // The undo entry is the full poster serialized after the model update, so
                    // undoing restores this state as a whole.
                    posterEditActivity.undoStack.add(new JsonSerializer().toJson(posterEditActivity.poster));
                } else {
                    // Any non-text sticker is treated as ImageSticker2; its isSvg flag then
                    // chooses between the SVG editor and the shape editor.
                    ImageSticker2 imageSticker2 = (ImageSticker2) currentSticker;
                    if (imageSticker2.isSvg) {
                        posterEditActivity.currentImageSticker = imageSticker2;
                        posterEditActivity.savedStickerX = (int) posterEditActivity.stickerView.getCurrentStickerpositionX();
                        posterEditActivity.savedStickerY = (int) posterEditActivity.stickerView.getCurrentStickerpositionY();
                        posterEditActivity.savedStickerWidth = posterEditActivity.stickerView.getcurrentstickerwidth();
                        posterEditActivity.savedStickerHeight = posterEditActivity.stickerView.getcurrentstickerheight();
                        if (posterEditActivity.poster.getSVGSticker() != null) {
                            int svgPosition = 0;
                            // Stores both the matched entry and its position; the file lookup and
                            // the bundle below rely on currentSvgSticker holding either this match
                            // or one from an earlier call.
                            for (SVGSticker svgSticker : posterEditActivity.poster.getSVGSticker()) {
                                if (svgSticker.getIndex() == imageSticker2.index) {
                                    posterEditActivity.currentSvgSticker = svgSticker;
                                    posterEditActivity.svgStickerIndex = svgPosition;
                                    break;
                                }
                                svgPosition++;
                            }
                        }
                        // The path is a plain string join, so fullImagesDirectory must already end
                        // with a separator.
                        File svgFile = new File(posterEditActivity.fullImagesDirectory + posterEditActivity.currentSvgSticker.getImage());
                        String svgKey = SvgConfig.key;
                        posterEditActivity.svgLoader = new SvgLoader(svgFile);
                        PosterEditActivity.initBackgroundFragment(posterEditActivity);
                        posterEditActivity.functionLayout.setVisibility(0);
                        // The SVG fragment gets the sticker's paths as JSON, its opacity, and the
                        // parcelable entry itself, all set before the fragment is attached.
                        Bundle bundle2 = PathUtils.toBundle("paths", new JsonSerializer().toJson(posterEditActivity.currentSvgSticker.getpaths()));
                        bundle2.putInt("opacity", posterEditActivity.currentSvgSticker.getOpacity());
                        bundle2.putParcelable("currentsvgsticker", posterEditActivity.currentSvgSticker);
                        posterEditActivity.backgroundFragment.b0(bundle2);
                        posterEditActivity.addBottomFragment(posterEditActivity.backgroundFragment, "SVGfragment", "SVGfragment");
                        posterEditActivity.poster.getSVGSticker().get(posterEditActivity.svgStickerIndex).setWidth(posterEditActivity.savedStickerWidth);
                        posterEditActivity.poster.getSVGSticker().get(posterEditActivity.svgStickerIndex).setHeight(posterEditActivity.savedStickerHeight);
                        posterEditActivity.poster.getSVGSticker().get(posterEditActivity.svgStickerIndex).setPositionX(posterEditActivity.savedStickerX);
                        posterEditActivity.poster.getSVGSticker().get(posterEditActivity.svgStickerIndex).setPositionY(posterEditActivity.savedStickerY);
                        posterEditActivity.undoStack.add(new JsonSerializer().toJson(posterEditActivity.poster));
                    } else {
                        posterEditActivity.currentImageSticker = imageSticker2;
                        posterEditActivity.savedStickerX = (int) posterEditActivity.stickerView.getCurrentStickerpositionX();
                        posterEditActivity.savedStickerY = (int) posterEditActivity.stickerView.getCurrentStickerpositionY();
                        posterEditActivity.savedStickerWidth = posterEditActivity.stickerView.getcurrentstickerwidth();
                        posterEditActivity.savedStickerHeight = posterEditActivity.stickerView.getcurrentstickerheight();
                        if (posterEditActivity.poster.getImagesticker() != null) {
                            int imagePosition = 0;
                            // Only the index is kept here; opacity, colour and the replace flag
                            // for the bundle are read back through imageStickerIndex.
                            for (ImageSticker imageSticker : posterEditActivity.poster.getImagesticker()) {
                                if (imageSticker.getIndex() == imageSticker2.index) {
                                    posterEditActivity.imageStickerIndex = imagePosition;
                                    break;
                                }
                                imagePosition++;
                            }
                        }
                        PosterEditActivity.initShapeFragment(posterEditActivity);
                        posterEditActivity.functionLayout.setVisibility(0);
                        Bundle shapeBundle = new Bundle();
                        shapeBundle.putInt("opacity", posterEditActivity.poster.getImagesticker().get(posterEditActivity.imageStickerIndex).getOpacity());
                        shapeBundle.putInt("color", posterEditActivity.poster.getImagesticker().get(posterEditActivity.imageStickerIndex).getColor());
                        shapeBundle.putBoolean("replace", posterEditActivity.poster.getImagesticker().get(posterEditActivity.imageStickerIndex).isReplace());
                        posterEditActivity.shapeFragment.b0(shapeBundle);
                        posterEditActivity.addBottomFragment(posterEditActivity.shapeFragment, "Imagefragment", "Imagefragment");
                        posterEditActivity.poster.getImagesticker().get(posterEditActivity.imageStickerIndex).setWidth(posterEditActivity.savedStickerWidth);
                        posterEditActivity.poster.getImagesticker().get(posterEditActivity.imageStickerIndex).setHeight(posterEditActivity.savedStickerHeight);
                        posterEditActivity.poster.getImagesticker().get(posterEditActivity.imageStickerIndex).setPositionX(posterEditActivity.savedStickerX);
                        posterEditActivity.poster.getImagesticker().get(posterEditActivity.imageStickerIndex).setPositionY(posterEditActivity.savedStickerY);
                        posterEditActivity.undoStack.add(new JsonSerializer().toJson(posterEditActivity.poster));
                    }
                }
                // A new undo entry invalidates anything that was undone, so the redo history is
                // cleared before both toolbar icons refresh.
                posterEditActivity.redoStack.clear();
                String[] permissions = PosterEditActivity.storagePermissions;
                posterEditActivity.updateUndoIcon();
                posterEditActivity.updateRedoIcon();
                PosterEditActivity.showDeleteMenuItem(posterEditActivity);
                PosterEditActivity.showCopyMenuItem(posterEditActivity);
                posterEditActivity.hideKeyboardAndCollapseSheet();
            }
            // Redraws even when no listener is attached, so the mirrored matrix always becomes
            // visible.
            stickerView.invalidate();
        }
    }

    @Override
    public void onStickerDeleted(StickerView stickerView, MotionEvent motionEvent) {
    }

    @Override
    public void onStickerReleased() {
    }

    /**
     * A null view yields an empty RectF. For a TabItemView, when tabLayout.b0 is false, the bounds
     * are centred on the tab and take the content size, with the width raised to at least the
     * value sq0.j returns for 24. Any other view gets its full layout bounds.
     */
    public static RectF computeBounds(TabLayout tabLayout, View view) {
        if (view == null) {
            return new RectF();
        }
        if (!tabLayout.b0 && (view instanceof TabItemView)) {
            TabItemView tabView = (TabItemView) view;
            int contentWidth = tabView.getContentWidth();
            int contentHeight = tabView.getContentHeight();
            int dpToPx = (int) sq0.j(tabView.getContext(), 24);
            if (contentWidth < dpToPx) {
                contentWidth = dpToPx;
            }
            // Centre of the tab: with left 100 and right 300 this gives 200, so a 48-wide content
            // box spans 176 to 224.
            int left = (tabView.getLeft() + tabView.getRight()) / 2;
            int top = (tabView.getTop() + tabView.getBottom()) / 2;
            dpToPx = contentWidth / 2;
            int top2 = top - contentHeight / 2;
            return new RectF(left - dpToPx, top2, dpToPx + left, (left / 2) + top);
        }
        return new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    /**
     * Only the horizontal edges move: left and right are interpolated between the two tabs' bounds
     * by fraction, while the drawable's current top and bottom are kept.
     */
    public void alignDrawableBetween(TabLayout tabLayout, View view, View view2, float fraction, Drawable drawable) {
        RectF computeBounds = computeBounds(tabLayout, view);
        RectF computeBounds2 = computeBounds(tabLayout, view2);
        drawable.setBounds(Interpolation.lerp((int) computeBounds.left, fraction, (int) computeBounds2.left), drawable.getBounds().top, Interpolation.lerp((int) computeBounds.right, fraction, (int) computeBounds2.right), drawable.getBounds().bottom);
    }

    /**
     * A malformed URL or a failed connect throws IOException before any HttpResponse exists. No
     * timeouts are set, so the connection's defaults apply.
     */
    public static HttpResponse openConnection(String str) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(str).openConnection();
        connection.setRequestMethod("GET");
        connection.connect();
        return new HttpResponse(connection);
    }

    /**
     * Returns null when the q4 flag is off, when ct0.a.d is false, or when building the session
     * throws a RuntimeException, which is reported instead of rethrown. Callers must handle a null
     * session.
     */
    public static dt0 createOmidSession(String str, WebView webView, String str2, ug0 adSessionParams, tg0 adSessionType, String str3) {
        dt0 session = null;
        if (((Boolean) FlagRegistry.instance.flags.a(re_2.q4)).booleanValue() && ct0.a.d) {
            sg0 sessionFactory = new sg0(str, adSessionType, str2, webView, str3, adSessionParams);
            try {
                session = (dt0) sessionFactory.a();
            } catch (RuntimeException e) {
                AdServices.instance.exceptionReporter.g("omid exception", e);
            }
        }
        return session;
    }

    /**
     * Two paths. When parcel.E is 4 and parcel.g is null, the listeners are notified and
     * AdLauncher handles the launch, with no activity intent built. Otherwise an explicit intent
     * to the overlay activity carries the parcel.
     */
    public static final void showAdOverlay(Context context, AdOverlayInfoParcel parcel, boolean notifyOpened) {
        if (parcel.E == 4 && parcel.g == null) {
            AdClickListener clickListener = parcel.d;
            if (clickListener != null) {
                clickListener.onAdClicked();
            }
            y50 overlayListener = parcel.O;
            if (overlayListener != null) {
                overlayListener.n0();
            }
            // The activity may be null; launchContext then falls back to the passed context, as it
            // also does when intentInfo is absent or does not prefer an activity.
            Activity activity = parcel.r.h();
            LauncherIntentInfo intentInfo = parcel.a;
            Context launchContext = intentInfo != null && intentInfo.preferActivity && activity != null ? activity : context;
            AdLauncher launcher = AdServices.instance.adLauncher;
            LaunchCallback callback = intentInfo != null ? intentInfo.launchCallback : null;
            // intentInfo may be null here; in that case the callback is null as well and both are
            // passed on as is.
            AdLauncher.launch(launchContext, intentInfo, parcel.C, callback);
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context, "com.google.android.gms.ads.AdActivity");
        intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", parcel.G.r);
        intent.putExtra("shouldCallOnOverlayOpened", notifyOpened);
        // Capacity 1 because the bundle holds only the parcel, under the same key string used for
        // the outer extra.
        Bundle bundle = new Bundle(1);
        bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", parcel);
        intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle);
        // The extra flag is added only for non-Activity contexts; an Activity context launches
        // without it.
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        ActivityStarter starter = AdServices.instance.activityStarter;
        ActivityStarter.start(context, intent);
    }

    /**
     * Uses the same flag gate as createOmidSession. The getClass call runs outside runSafely, so a
     * null session throws here instead of being reported.
     */
    public static void dispatchSessionEvent(dt0 session) {
        if (((Boolean) FlagRegistry.instance.flags.a(re_2.q4)).booleanValue() && ct0.a.d) {
            session.getClass();
            runSafely(new cv(session, 1));
        }
    }

    /**
     * Returns true only when the flag is on and the m20 check yields TRUE; a thrown
     * RuntimeException or a null result both count as false.
     */
    public static boolean isOmidEnabled(Context context) {
        if (!((Boolean) FlagRegistry.instance.flags.a(re_2.q4)).booleanValue()) {
            es.g("Omid flag is disabled");
            return false;
        }
        m20 omidCheck = new m20(context);
        Object enabled;
        try {
            enabled = omidCheck.a();
        } catch (RuntimeException e) {
            AdServices.instance.exceptionReporter.g("omid exception", e);
            enabled = null;
        }
        Boolean result = (Boolean) enabled;
        return result != null && result;
    }

    /**
     * The hashCode branches are only a quick filter, and each is confirmed by equals on the
     * literal because different strings can share a hash. "video" gives type 2 and so VIDEO;
     * unknown or differently cased strings give null, and a null argument throws from hashCode.
     */
    public static gt0 parseCreativeType(String str) {
        int type;
        int hashCode = str.hashCode();
        if (hashCode != -382745961) {
            if (hashCode != 112202875) {
                if (hashCode == 714893483 && str.equals("nativeDisplay")) {
                    type = 1;
                } else {
                    type = -1;
                }
            } else if (str.equals("video")) {
                type = 2;
            } else {
                type = -1;
            }
        } else if (str.equals("htmlDisplay")) {
            type = 0;
        } else {
            type = -1;
        }
        if (type != 0) {
            if (type != 1) {
                if (type != 2) {
                    return null;
                }
                return gt0.VIDEO;
            }
            return gt0.NATIVE_DISPLAY;
        }
        return gt0.HTML_DISPLAY;
    }

    /**
     * Same matching scheme as parseCreativeType, but an unmatched string returns UNSPECIFIED
     * instead of null; "OnePixel" with a capital O is unmatched.
     */
    public static jt0 parseRenderType(String str) {
        int type;
        int hashCode = str.hashCode();
        if (hashCode != -1104128070) {
            if (hashCode != 1318088141) {
                if (hashCode == 1988248512 && str.equals("onePixel")) {
                    type = 2;
                } else {
                    type = -1;
                }
            } else if (str.equals("definedByJavascript")) {
                type = 1;
            } else {
                type = -1;
            }
        } else if (str.equals("beginToRender")) {
            type = 0;
        } else {
            type = -1;
        }
        if (type != 0) {
            if (type != 1) {
                if (type != 2) {
                    return jt0.UNSPECIFIED;
                }
                return jt0.ONE_PIXEL;
            }
            return jt0.DEFINED_BY_JAVASCRIPT;
        }
        return jt0.BEGIN_TO_RENDER;
    }

    /**
     * The literal is the receiver of equals, so a null argument is allowed and yields NONE, like
     * any other unmatched value.
     */
    public static kt0 parseOwnerType(String str) {
        if ("native".equals(str)) {
            return kt0.NATIVE;
        }
        if ("javascript".equals(str)) {
            return kt0.JAVASCRIPT;
        }
        return kt0.NONE;
    }

    /**
     * Only RuntimeException is caught and reported under the "omid exception" tag; Errors and
     * checked exceptions wrapped elsewhere still propagate.
     */
    public static final void runSafely(Runnable runnable) {
        try {
            runnable.run();
        } catch (RuntimeException e) {
            AdServices.instance.exceptionReporter.g("omid exception", e);
        }
    }

    /**
     * Kind 19 expects a ByteBuffer and wraps it as an in-memory media source; every other kind
     * expects a ParcelFileDescriptor. A mismatched object causes a ClassCastException.
     */
    @Override
    public void setExtractorSource(MediaExtractor mediaExtractor, Object obj) throws IOException {
        switch (this.kind) {
            case 19:
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                mediaExtractor.setDataSource(new BufferMediaSource(byteBuffer));
                break;
            default:
                mediaExtractor.setDataSource(((ParcelFileDescriptor) obj).getFileDescriptor());
                break;
        }
    }

    /**
     * Kinds 23 to 28 select Cipher, KeyAgreement, KeyFactory, KeyPairGenerator, Mac and
     * MessageDigest, and any other kind selects Signature. A null provider falls back to the
     * default provider lookup, so kind 27 with "HmacSHA256" returns a Mac from whichever provider
     * supplies it.
     */
    public Object getCryptoInstance(String str, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        switch (this.kind) {
            case 23:
                return provider == null ? Cipher.getInstance(str) : Cipher.getInstance(str, provider);
            case 24:
                return provider == null ? KeyAgreement.getInstance(str) : KeyAgreement.getInstance(str, provider);
            case 25:
                return provider == null ? KeyFactory.getInstance(str) : KeyFactory.getInstance(str, provider);
            case 26:
                return provider == null ? KeyPairGenerator.getInstance(str) : KeyPairGenerator.getInstance(str, provider);
            case 27:
                return provider == null ? Mac.getInstance(str) : Mac.getInstance(str, provider);
            case 28:
                return provider == null ? MessageDigest.getInstance(str) : MessageDigest.getInstance(str, provider);
            default:
                return provider == null ? Signature.getInstance(str) : Signature.getInstance(str, provider);
        }
    }

    /**
     * Closes a descriptor produced by openDescriptor; the object must be a ParcelFileDescriptor.
     */
    @Override
    public void closeDescriptor(Object obj) throws IOException {
        ((ParcelFileDescriptor) obj).close();
    }

    @Override
    public Class getDataClass() {
        return ParcelFileDescriptor.class;
    }

    /**
     * Kind 10 prefers the local value and queries remote only when local is 0; if both are 0 the
     * selection keeps its initial value. Kind 11 and the default query both and set 0 when both
     * are 0. Otherwise they compare, with ties going to local under kind 11 and to remote under
     * the default. Local 3 and remote 3 give -1 under kind 11 and 1 under the default; local 0 and
     * remote 5 give 1 under both.
     */
    @Override
    public SelectionResult compareVersions(Context context, String moduleId, VersionSource versions) {
        int base = 0;
        switch (this.kind) {
            case 10: {
                SelectionResult result = new SelectionResult();
                if ((result.localVersion = versions.resolveResourceId(context, moduleId)) != 0) {
                    result.selection = -1;
                } else if ((result.remoteVersion = versions.resolveResourceFlags(context, moduleId, true)) != 0) {
                    result.selection = 1;
                }
                return result;
            }
            case 11: {
                SelectionResult result = new SelectionResult();
                result.localVersion = versions.resolveResourceId(context, moduleId);
                int remoteVersion = versions.resolveResourceFlags(context, moduleId, true);
                result.remoteVersion = remoteVersion;
                int localVersion = result.localVersion;
                if (localVersion == 0) {
                    if (remoteVersion == 0) {
                        result.selection = base;
                        return result;
                    }
                } else {
                    base = localVersion;
                }
                // A zero local value stays 0 in base, so any nonzero remote wins this comparison.
                if (base >= remoteVersion) {
                    base = -1;
                } else {
                    base = 1;
                }
                result.selection = base;
                return result;
            }
            default: {
                SelectionResult result = new SelectionResult();
                result.localVersion = versions.resolveResourceId(context, moduleId);
                int remoteVersion = versions.resolveResourceFlags(context, moduleId, true);
                result.remoteVersion = remoteVersion;
                int localVersion = result.localVersion;
                if (localVersion == 0) {
                    if (remoteVersion == 0) {
                        result.selection = base;
                        return result;
                    }
                } else {
                    base = localVersion;
                }
                if (remoteVersion >= base) {
                    base = 1;
                } else {
                    base = -1;
                }
                result.selection = base;
                return result;
            }
        }
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, BitmapStore bitmapStore) {
    }

    /**
     * Builds an object holding a request part, a response part and the flags. The ad request URL
     * and POST body are included only when the e8 flag is on. Because org.json's put drops the key
     * when the value is null, absent fields leave no entry.
     */
    @Override
    public JSONObject f_3(Object obj) throws JSONException {
        jf0 adResponse = (jf0) obj;
        JSONObject jsonObject = new JSONObject();
        JSONObject requestJson = new JSONObject();
        JSONObject responseJson = new JSONObject();
        if (((Boolean) FlagRegistry.instance.flags.a(re_2.e8)).booleanValue()) {
            requestJson.put("ad_request_url", adResponse.c.f);
            requestJson.put("ad_request_post_body", adResponse.c.c);
        }
        requestJson.put("base_url", adResponse.c.b);
        requestJson.put("signals", adResponse.b);
        pf0 response = adResponse.a;
        responseJson.put("body", response.c);
        responseJson.put("headers", AdsConfig.instance.jsonUtil.g(response.b));
        responseJson.put("response_code", response.a);
        responseJson.put("latency", response.d);
        jsonObject.put("request", requestJson);
        jsonObject.put("response", responseJson);
        jsonObject.put("flags", adResponse.c.h);
        return jsonObject;
    }

    /**
     * Kind 2 returns a fixed name string. Kind 3 returns the shared TransportDefaults and throws
     * NullPointerException if it is unset. Any other kind builds a new TimeSource(0) on every
     * call.
     */
    @Override
    public Object get() {
        switch (this.kind) {
            case 2:
                return "com.google.android.datatransport.events";
            case 3: {
                TransportDefaults defaults = TransportDefaults.instance;
                if (defaults == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                return defaults;
            }
            default:
                return new TimeSource(0);
        }
    }

    /**
     * Each call returns a new cx0 over this splitter and sequence, passing 1 as its last argument.
     */
    @Override
    public cx0 h(ve0 splitter, CharSequence charSequence) {
        return new cx0(this, splitter, charSequence, 1);
    }

    /**
     * No key ever maps to a cached file, so lookups through this cache always miss.
     */
    @Override
    public File getCacheFile(CacheKey key) {
        return null;
    }

    /**
     * Together with resolveResourceFlags this makes the class a VersionSource, so an instance can
     * be passed as the versions argument of compareVersions.
     */
    @Override
    public int resolveResourceId(Context context, String str) {
        return ModuleVersions.localVersion(context, str);
    }

    /**
     * Failures never throw: kind 13 writes a ByteBuffer and every other kind writes a GIF's raw
     * bytes, and each returns false on IOException, logging only when its tag is loggable at the
     * level of the call that follows.
     */
    @Override
    public boolean encodeToFile(Object obj, File file, LoadOptions options) {
        switch (this.kind) {
            case 13:
                boolean written;
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                try {
                    ByteBuffers.toFile(byteBuffer, file);
                    written = true;
                } catch (IOException e) {
                    if (Log.isLoggable("ByteBufferEncoder", 3)) {
                        Log.d("ByteBufferEncoder", "Failed to write data", e);
                    }
                    written = false;
                }
                return written;
            default:
                boolean encoded;
                AnimatedGif gif = (AnimatedGif) ((ResourceHolder) obj).get();
                try {
                    // asReadOnlyBuffer gives a view with its own position, so writing the file
                    // does not move the decoder's buffer position. This cast requires the GIF's
                    // decoder to be a GifFrameDecoder.
                    ByteBuffers.toFile(((GifFrameDecoder) gif.state.frameLoader.decoder).rawData.asReadOnlyBuffer(), file);
                    encoded = true;
                } catch (IOException e2) {
                    if (Log.isLoggable("GifEncoder", 5)) {
                        Log.w("GifEncoder", "Failed to encode GIF drawable data", e2);
                    }
                    encoded = false;
                }
                return encoded;
        }
    }

    /**
     * Returns a fresh pool on every call; callers do not share one through this method.
     */
    @Override
    public Object createResourcePool() {
        return new ResourcePool();
    }

    @Override
    public void onActivityAttached(Activity activity) {
    }

    /**
     * Every load stores its source data, whatever the options are.
     */
    @Override
    public StoreStrategy encodeStrategy(LoadOptions options) {
        return StoreStrategy.SOURCE;
    }

    @Override
    public void onResourceReady(CacheKey key, DataWriter writer) {
    }

    /**
     * Calls onStart on the observer straight away; no lifecycle state is checked or kept.
     */
    @Override
    public void releaseRequest(LifecycleObserver observer) {
        observer.onStart();
    }

    /**
     * The throwable is only logged, and only when the tag is loggable at error level; otherwise it
     * is silently dropped.
     */
    @Override
    public void onUncaughtThrowable(Throwable th) {
        if (Log.isLoggable("GlideExecutor", 6)) {
            Log.e("GlideExecutor", "Request threw uncaught throwable", th);
        }
    }

    /**
     * Opens with a fixed mode value and throws FileNotFoundException when the file cannot be
     * opened; the caller closes the descriptor through closeDescriptor.
     */
    @Override
    public Object openDescriptor(File file) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file, 268435456);
    }

    /**
     * Mirrors setExtractorSource: kind 19 reads from a ByteBuffer and every other kind from a
     * ParcelFileDescriptor.
     */
    @Override
    public void setRetrieverSource(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        switch (this.kind) {
            case 19:
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                mediaMetadataRetriever.setDataSource(new BufferMediaSource(byteBuffer));
                break;
            default:
                mediaMetadataRetriever.setDataSource(((ParcelFileDescriptor) obj).getFileDescriptor());
                break;
        }
    }

    /**
     * Builds a new request manager on every call from the given glide instance, lifecycle, tree
     * node and context.
     */
    @Override
    public com.bumptech.glide.p_2 createRequestManager(com.bumptech.glide.b_2 glide, LifecycleSource lifecycle, RequestTree treeNode, Context context) {
        return new com.bumptech.glide.p_2(glide, lifecycle, treeNode, context);
    }

    /**
     * Chooses the render size by fallbacks. If width and height are both present and not
     * percentages, both are used via toPixels(96.0f). Otherwise a present width with a viewBox
     * fixes the width and derives the height from the viewBox ratio. If that fails, a present
     * height with a viewBox does the same the other way. With neither, the size is 512 by 512.
     */
    @Override
    public ResourceHolder transcodeSvg(ResourceHolder resource, LoadOptions options) {
        SvgDocument svgDocument = (SvgDocument) resource.get();
        SvgRoot document = svgDocument.root;
        ViewBox outerViewBox = document.viewBox;
        SvgLength length = document.width;
        Picture picture;
        if (length == null || length.unit == LengthUnit.percent || (document = svgDocument.root).height == null || document.height.unit == LengthUnit.percent) {
            if (length == null || outerViewBox == null) {
                SvgRoot rootElement = svgDocument.root;
                SvgLength heightLength = rootElement.height;
                if (heightLength == null || outerViewBox == null) {
                    picture = svgDocument.renderToPicture(512, 512);
                } else {
                    float heightPx = heightLength.toPixels(96.0f);
                    picture = svgDocument.renderToPicture((int) Math.ceil((outerViewBox.width * heightPx) / outerViewBox.height), (int) Math.ceil(heightPx));
                }
            } else {
                float widthPx = length.toPixels(96.0f);
                // Math.ceil rounds up so the picture never crops a fractional edge. A 200 width
                // with a 400 by 100 viewBox gives a height of ceil(100 * 200 / 400) = 50.
                picture = svgDocument.renderToPicture((int) Math.ceil(widthPx), (int) Math.ceil((outerViewBox.height * widthPx) / outerViewBox.width));
            }
        } else {
            picture = svgDocument.renderToPicture((int) Math.ceil(svgDocument.root.width.toPixels(96.0f)), (int) Math.ceil(svgDocument.root.height.toPixels(96.0f)));
        }
        // The picture is wrapped in a PictureDrawable and then in a WrappedDrawable resource, so
        // no bitmap is rasterized here.
        return new WrappedDrawable(new PictureDrawable(picture));
    }

    /**
     * Failure callback for a cache-hit notification; the throwable is not logged, only the fixed
     * message.
     */
    @Override
    public void v(Throwable th) {
        AdsLogger.logDebug("Notification of cache hit failed.");
    }

    /**
     * Kind 12 builds a FileModelLoader whose opener is a MultiTypeHolder of kind 17 around this
     * instance. Kind 16 delegates to the registry's Uri-to-ParcelFileDescriptor loader. Any other
     * kind wraps the UrlModel-to-InputStream loader.
     */
    @Override
    public Loader createLoader(LoaderRegistry registry) {
        switch (this.kind) {
            case 12:
                MultiTypeHolder opener = new MultiTypeHolder(17, this);
                return new FileModelLoader(0, opener);
            case 16:
                Loader uriLoader = registry.build(Uri.class, ParcelFileDescriptor.class);
                return new UriDelegateLoader(uriLoader, 0);
            default:
                Loader urlLoader = registry.build(UrlModel.class, InputStream.class);
                return new UrlStreamLoader(urlLoader);
        }
    }

    /**
     * Each call returns a new, empty collection: kinds 17 to 20 give a TreeSet, an ArrayDeque, a
     * ConcurrentSkipListMap and a TreeMap, and any other kind gives an OrderedTreeMap built with
     * true.
     */
    @Override
    public Object createCollection() {
        switch (this.kind) {
            case 17:
                return new TreeSet<>();
            case 18:
                return new ArrayDeque<>();
            case 19:
                return new ConcurrentSkipListMap<>();
            case 20:
                return new TreeMap<>();
            default:
                return new OrderedTreeMap(true);
        }
    }

    @Override
    public int resolveResourceFlags(Context context, String str, boolean z) {
        return ModuleVersions.remoteVersion(context, str, z);
    }

    @Override
    public void onRequestCancelled(LifecycleObserver observer) {
    }

    /**
     * Success counterpart of v; the result is cast to Void, so it can only be null, and it is
     * ignored apart from the log line.
     */
    @Override
    public void f(Object obj) {
        Void result = (Void) obj;
        AdsLogger.logDebug("Notification of cache hit successful.");
    }
}
