package tasks;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.internal.ads.sq0;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.firebase.components.ComponentDiscoveryService;

import accessibility.ViewCommand;
import ads.AdCallback;
import app.creations.CreationsFragment;
import app.editor.actions.PosterEditCallbacks;
import app.premium.billing.PlanClickListener;
import app.rater.RateNowClickListener;
import billing.BillingResult;
import billing.BillingSetupListener;
import bundles.PathUtils;
import callbacks.ActionCallback;
import checks.Checks;
import connection.ConnectionPoolImpl;
import convert.Converter;
import dialogs.PreviewDialog;
import gkds.skd.miritix.activities.PosterEditActivity;
import gkds.skd.miritix.fontfamily.FontFamilyFragment;
import gkds.skd.miritix.models.TextStickerJson;
import miritix.shapes.ShapeFragment;
import app.brabelio.main.activities.CreationBothActivity;
import holder.ActivityHolder;
import http.DownloadResponse;
import json.JsonSerializer;
import poster.editor.panels.TextSubmitCallback;
import premium.PremiumAction;
import progress.ProgressListener;
import relay.CallbackRelay;
import scheduling.TaskScheduler;
import selection.SelectionCallback;
import sticker.TextSticker;
import textedit.FontSelectionListener;
import textedit.TextEditFragment;
import view.LayoutDirectionHelper;
import view.ViewHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.MissingFormatArgumentException;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * One class implements many unrelated callbacks. kind picks the behaviour and data holds the
 * matching target, so every method casts data to the type its kind requires.
 */
public final class RemoteMessageParams implements ContinuationFunction, ViewCommand, ProgressListener, TextSubmitCallback, AdCallback, FontSelectionListener, ActionCallback, BillingSetupListener, PremiumAction, OnCompleteListener, OnCanceledListener, Converter {
    // selects which of the callback behaviours this instance provides
    public int kind;
    public Object data;

    public RemoteMessageParams() {
        // Default connection pool uses minutes as its time unit.
        this(TimeUnit.MINUTES);
    }

    public RemoteMessageParams(int ignored) {
        // Kind 5 with the discovery service class as data.
        this(5, ComponentDiscoveryService.class);
    }

    public RemoteMessageParams(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    public RemoteMessageParams(ConnectionPoolImpl connectionPool) {
        this.kind = 22;
        this.data = connectionPool;
    }

    /**
     * Kind 22 with a new connection pool on the shared scheduler.
     */
    public RemoteMessageParams(TimeUnit timeUnit) {
        Checks.checkNotNull("timeUnit", timeUnit);
        this.kind = 22;
        this.data = new ConnectionPoolImpl(TaskScheduler.shared, timeUnit);
    }

    public RemoteMessageParams(SwipeDismissBehavior behavior) {
        // Kind 4 configures the behaviour but leaves data unset, while perform() reads data as
        // that behaviour.
        this.kind = 4;
        // alpha swipe distances clamped to [0, 1]
        behavior.g = Math.min(Math.max(0.0F, 0.1F), 1.0F);
        behavior.h = Math.min(Math.max(0.0F, 0.6F), 1.0F);
        behavior.e = 0;
    }

    public RemoteMessageParams(Field field) {
        this.kind = 7;
        Objects.requireNonNull(field);
        this.data = field;
    }

    @Override  // tasks.ContinuationFunction
    public final Object then(Task task) {
        ArrayList list = new ArrayList();
        list.addAll(((Collection)this.data));
        return sq0.l(list);
    }

    @Override  // convert.Converter
    public final Object convert(Object value) {
        DownloadResponse downloadResponse = (DownloadResponse)value;
        // Wraps the delegate's result so a null result becomes an empty Optional.
        return Optional.ofNullable(((Converter)this.data).convert(downloadResponse));
    }

    @Override
    public final void onFontSelected(Typeface typeface, String fontName) {
        TextEditFragment fragment = (TextEditFragment)this.data;
        if(fragment.fontListener != null) {
            if(fragment.fontPreview != null) {
                fragment.fontPreview.applyTypeface(typeface);
            }
            if(((TextEditFragment)this.data).fontDialog != null && ((TextEditFragment)this.data).fontDialog.isShowing()) {
                ((TextEditFragment)this.data).fontDialog.dismiss();
            }
            ((TextEditFragment)this.data).fontListener.onFontChanged(typeface, fontName);
        }
    }

    @Override
    public final void onStart() {
    }

    @Override  // billing.BillingSetupListener
    public final void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        switch(this.kind) {
            case 16: {
                int responseCode = billingResult.responseCode;
                // Response code 0 with a purchase list counts as a purchase, and 1 as a user
                // cancel. Everything else is logged as an error.
                Log.e("pro",
                        responseCode == 0 && purchases != null ? " purchase "
                        : responseCode == 1 ? " user cancelling the purchase flow " : " other error ");
                return;
            }
            default:
                return;
        }
    }

    @Override  // accessibility.ViewCommand
    public final boolean perform(View child) {
        boolean canDismiss = ((SwipeDismissBehavior)this.data).s(child);
        boolean offsetLeft = true;
        if(canDismiss) {
            int layoutDirection = LayoutDirectionHelper.getLayoutDirection(child);
            // Offset direction depends on e and on whether layout direction 1 applies. Only e == 1
            // with direction not 1 slides left; every other case slides right by the view's width.
            if(((SwipeDismissBehavior)this.data).e != 0 || layoutDirection != 1) {
                offsetLeft = ((SwipeDismissBehavior)this.data).e == 1 && layoutDirection != 1;
            }
            ViewHelper.offsetHorizontally(child, (offsetLeft ? -child.getWidth() : child.getWidth()));
            child.setAlpha(0.0f);
            CallbackRelay dismissListener = ((SwipeDismissBehavior)this.data).b;
            if(dismissListener != null) {
                dismissListener.onDismiss(child);
            }
            return true;
        }
        return false;
    }

    @Override  // poster.editor.panels.TextSubmitCallback
    public final void onSubmit(String text) {
        String longestLine = "";
        if(text.equals("")) {
            Toast.makeText(((PosterEditCallbacks)this.data).activity.context, "Enter Text", Toast.LENGTH_LONG).show();
            return;
        }
        PosterEditActivity activity = ((PosterEditCallbacks)this.data).activity;
        TextSticker textSticker = activity.currentTextSticker;
        if(textSticker == null) {
            return;
        }
        // Background is fully transparent, so it only sizes the sticker.
        int strokeColor = Color.parseColor("#00000000");
        int fillColor = Color.parseColor("#00000000");
        GradientDrawable background = new GradientDrawable();
        background.setColor(fillColor);
        background.setCornerRadius(1.0f);
        background.setStroke(1, strokeColor);
        TextPaint textPaint = activity.currentTextSticker.textPaint;
        String[] lines = text.split("\n");
        for(int i = 0; i < lines.length; ++i) {
            String line = lines[i];
            if(longestLine.length() < line.length()) {
                longestLine = line;
            }
        }
        // Width comes from the longest line by character count, not by measured width. With
        // proportional fonts a shorter line can be wider.
        int width = (int)textPaint.measureText(longestLine);
        Rect bounds = new Rect();
        textPaint.getTextBounds(longestLine, 0, longestLine.length(), bounds);
        TextSticker current = activity.currentTextSticker;
        // Lays the whole text out at that width to get the height stored for the sticker.
        Layout layout = new StaticLayout(text, textPaint, width, current.alignment, 1.0f, current.lineSpacingExtra, true);
        background.setSize(width, layout.getHeight());
        textSticker.setDrawable(background);
        textSticker.setText(text);
        textSticker.resizeText();
        activity.stickerView.updateSticker(textSticker);
        activity.currentTextSticker = textSticker;
        int color = textSticker.textPaint.getColor();
        TextSticker updated = activity.currentTextSticker;
        int backgroundColor = updated.backgroundColor;
        int backgroundAlpha = updated.backgroundAlpha;
        String fontName = updated.fontName;
        activity.showTextStickerEditor(color, backgroundColor, backgroundAlpha, updated.textPaint.getAlpha(), fontName);
        ((TextStickerJson)activity.poster.getTextstickerjson().get(activity.textStickerIndex)).setText(text);
        ((TextStickerJson)activity.poster.getTextstickerjson().get(activity.textStickerIndex)).setWidth(((double)width));
        ((TextStickerJson)activity.poster.getTextstickerjson().get(activity.textStickerIndex)).setHeight(((double)layout.getHeight()));
        // The sticker's JSON record is updated first, then serialized for the editor fragment.
        Bundle bundle = PathUtils.bundleOf("paths", new JsonSerializer().toJson(activity.poster.getTextstickerjson().get(activity.textStickerIndex)));
        bundle.putInt("opacity", activity.currentTextSticker.textPaint.getAlpha());
        activity.textStickerFragment.setArguments(bundle);
        activity.addBottomFragment(activity.textStickerFragment, "TextFragment", "TextFragment");
    }

    @Override  // ads.AdCallback
    public final void onAdFinished() {
        switch(this.kind) {
            case 11: {
                FontFamilyFragment fragment = (FontFamilyFragment)this.data;
                fragment.mode = 1;
                fragment.refresh(true);
                return;
            }
            default: {
                ShapeFragment fragment = (ShapeFragment)this.data;
                fragment.mode = 1;
                fragment.refresh(true);
                return;
            }
        }
    }

    @Override
    public final void onProgress(float progress) {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onLoaded() {
        // The preview opens only if the progress dialog was still showing, so it is shown at most
        // once per dismissal.
        if(((ProgressDialog)((ActivityHolder)this.data).progressDialog).isShowing()) {
            ((ProgressDialog)((ActivityHolder)this.data).progressDialog).dismiss();
            ((PreviewDialog)((ActivityHolder)this.data).previewDialog).show();
        }
    }

    @Override  // tasks.OnCanceledListener
    public final void onCanceled() {
        ((CallbackRelay)this.data).onResult(false);
    }

    @Override
    public final void onUnlockRequested() {
        // Unlocks fonts only when the billing check returns true.
        if(com.google.android.gms.internal.play_billing.m0_2.v((Activity)((TextEditFragment)this.data).hostActivity, true, new CallbackRelay(11, this))) {
            ((TextEditFragment)this.data).fontListener.onUnlocked();
        }
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onPremiumAction() {
        ((PlanClickListener)this.data).activity.initBillingClient();
    }

    @Override  // tasks.OnCompleteListener
    public final void onComplete(Task task) {
        // Any completion, success or not, closes the rating dialog's listener.
        Log.e("review", " in app rating not show dialog");
        if(((RateNowClickListener) this.data).dialog.listener != null) {
            ((RateNowClickListener) this.data).dialog.listener.onClosed();
        }
    }

    @Override
    public final String toString() {
        // Kind 7 prints the wrapped field.
        switch(this.kind) {
            case 7:
                return ((Field)this.data).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Replaces the selection. Select-all is ticked when the sizes match, which assumes the list
     * holds only existing items.
     */
    public final void onSelectionChanged(ArrayList list) {
        ((CreationsFragment)this.data).selectedItems.clear();
        ((CreationsFragment)this.data).selectedItems.addAll(list);
        CreationsFragment fragment = (CreationsFragment)this.data;
        if(fragment.selectionCallback != null) {
            SelectionCallback callback = fragment.selectionCallback;
            ArrayList items = fragment.items;
            ((CreationBothActivity)callback.target).selectAllCheckBox.setChecked(items.size() == list.size());
        }
    }

    /**
     * Kind 6 keeps its own copy of the bundle, so later changes to the caller's bundle are not
     * seen.
     */
    public RemoteMessageParams(Bundle from) {
        this.kind = 6;
        if(from == null) {
            throw new NullPointerException("data");
        }
        this.data = new Bundle(from);
    }

    /**
     * Returns a copy that keeps only keys starting with "google.c.a." and the "from" key.
     */
    public final Bundle filterBundle() {
        Bundle bundle = new Bundle(((Bundle)this.data));
        Iterator iterator = ((Bundle)this.data).keySet().iterator();
        while(iterator.hasNext()) {
            String key = (String)iterator.next();
            if(!key.startsWith("google.c.a.") && !key.equals("from")) {
                bundle.remove(key);
            }
        }
        return bundle;
    }

    /**
     * Accepts "1" or any casing of "true". A missing value is false.
     */
    public final boolean getBooleanParam(String key) {
        String value = this.getStringParam(key);
        return "1".equals(value) || Boolean.parseBoolean(value);
    }

    /**
     * A missing or empty value returns null. An unparsable value logs a warning and returns null.
     */
    public final Integer getIntegerParam(String key) {
        String value = this.getStringParam(key);
        if(!TextUtils.isEmpty(value)) {
            try {
                return Integer.parseInt(value);
            }
            catch(NumberFormatException e) {
                Log.w("NotificationParams", "Couldn't parse value of " + RemoteMessageParams.stripNotificationPrefix(key) + "(" + value + ") into an int");
                return null;
            }
        }
        return null;
    }

    /**
     * Needs more than one entry. Entries that are not numbers become 0 through optLong.
     */
    public final long[] getVibrateTimings() {
        JSONArray array = this.getJsonArrayParam("gcm.n.vibrate_timings");
        if(array == null) {
            return null;
        }
        try {
            if(array.length() > 1) {
                long[] timings = new long[array.length()];
                for(int i = 0; i < timings.length; ++i) {
                    timings[i] = array.optLong(i);
                }
                return timings;
            }
            throw new JSONException("vibrateTimings have invalid length");
        }
        catch(NumberFormatException | JSONException e) {
            Log.w("NotificationParams", "User defined vibrateTimings is invalid: " + array + ". Skipping setting vibrateTimings.");
            return null;
        }
    }

    /**
     * A short "gcm.n." key missing from the bundle is retried as "gcm.notification."; for example
     * "gcm.n.title" becomes "gcm.notification.title". The original key is used if neither exists.
     */
    public final String getStringParam(String key) {
        String prefix = "gcm.n.";
        Bundle bundle = (Bundle)this.data;
        // fall back to the long "gcm.notification." form of the key
        if(!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
            boolean hasShortPrefix = key.startsWith("gcm.n.");
            String longPrefix = "gcm.notification.";
            if(!hasShortPrefix) {
                prefix = "gcm.notification.";
            }
            String alternateKey = key.replace(prefix, longPrefix);
            if(((Bundle)this.data).containsKey(alternateKey)) {
                key = alternateKey;
            }
        }
        return bundle.getString(key);
    }

    public static boolean isNotificationFlagSet(Bundle bundle) {
        // True when flag "e" is "1" under either prefix form.
        return "1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    /**
     * Only the short prefix is stripped; other keys come back unchanged.
     */
    public static String stripNotificationPrefix(String key) {
        return key.startsWith("gcm.n.") ? key.substring(((int)"gcm.n.".length())) : key;
    }

    /**
     * Empty values and malformed JSON both give null.
     */
    public final JSONArray getJsonArrayParam(String key) {
        String value = this.getStringParam(key);
        if(!TextUtils.isEmpty(value)) {
            try {
                return new JSONArray(value);
            }
            catch(JSONException e) {
                Log.w("NotificationParams", "Malformed JSON for key " + RemoteMessageParams.stripNotificationPrefix(key) + ": " + value + ", falling back to default");
                return null;
            }
        }
        return null;
    }

    public final Object[] getLocalizedArgs(String key) {
        JSONArray array = this.getJsonArrayParam(key.concat("_loc_args"));
        if(array == null) {
            return null;
        }
        int length = array.length();
        // The array is typed String[], so each slot holds a String; missing entries become "".
        Object[] args = new String[length];
        for(int i = 0; i < length; ++i) {
            args[i] = array.optString(i);
        }
        return args;
    }

    public final int[] getLightSettings() {
        JSONArray array = this.getJsonArrayParam("gcm.n.light_settings");
        if(array == null) {
            return null;
        }
        try {
            // Needs exactly three entries: a color string, then two ints.
            if(array.length() != 3) {
                throw new JSONException("lightSettings don\'t have all three fields");
            }
            int color = Color.parseColor(array.optString(0));
            // Opaque black is refused, with the message "Transparent color is invalid". parseColor
            // also throws IllegalArgumentException on a bad color; both are caught below.
            if(color != 0xFF000000) {
                return new int[]{color, array.optInt(1), array.optInt(2)};
            }
            throw new IllegalArgumentException("Transparent color is invalid");
        }
        catch(JSONException jsonException) {
            Log.w("NotificationParams", "LightSettings is invalid: " + array + ". Skipping setting LightSettings");
            return null;
        }
        catch(IllegalArgumentException illegalArgumentException) {
            Log.w("NotificationParams", "LightSettings is invalid: " + array + ". " + illegalArgumentException.getMessage() + ". Skipping setting LightSettings");
            return null;
        }
    }

    public final String getLocalizedKey(String key) {
        return this.getStringParam(key.concat("_loc_key"));
    }

    public final Long getEventTime() {
        String value = this.getStringParam("gcm.n.event_time");
        if(!TextUtils.isEmpty(value)) {
            try {
                return Long.parseLong(value);
            }
            catch(NumberFormatException e) {
                Log.w("NotificationParams", "Couldn\'t parse value of " + RemoteMessageParams.stripNotificationPrefix("gcm.n.event_time") + "(" + value + ") into a long");
                return null;
            }
        }
        return null;
    }

    /**
     * A direct value wins. Otherwise the "_loc_key" resource is used, formatted with the
     * "_loc_args" values when they exist.
     */
    public final String getLocalizedString(Resources resources, String packageName, String key) {
        String value = this.getStringParam(key);
        if(TextUtils.isEmpty(value)) {
            String locKey = this.getLocalizedKey(key);
            String localized = null;
            if(TextUtils.isEmpty(locKey)) {
                return null;
            }
            int resId = resources.getIdentifier(locKey, "string", packageName);
            if(resId == 0) {
                Log.w("NotificationParams", RemoteMessageParams.stripNotificationPrefix(key.concat("_loc_key")) + " resource not found: " + key + " Default value will be used.");
                return null;
            }
            Object[] args = this.getLocalizedArgs(key);
            if(args == null) {
                localized = resources.getString(resId);
            }
            else {
                try {
                    // If the args do not fill the format, the warning is logged and null is
                    // returned.
                    return resources.getString(resId, args);
                }
                catch(MissingFormatArgumentException missingFormatArgumentException) {
                    Log.w("NotificationParams", "Missing format argument for " + RemoteMessageParams.stripNotificationPrefix(key) + ": " + Arrays.toString(args) + " Default value will be used.", missingFormatArgumentException);
                }
            }
            return localized;
        }
        return value;
    }

    // parses "key:value;key:value" pairs into a map
    public RemoteMessageParams(String data) {
        this.kind = 9;
        this.data = new HashMap();
        String[] entries = data.split(";");
        for(int i = 0; i < entries.length; ++i) {
            String[] pair = entries[i].split(":");
            if(pair.length == 2) {
                ((HashMap)this.data).put(pair[0], pair[1]);
            }
        }
    }

    public RemoteMessageParams(String s, int ignored) {
        this(s);
    }
}
