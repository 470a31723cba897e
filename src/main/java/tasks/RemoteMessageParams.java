/*
 * Routes callbacks from the billing client, the swipe refresh, the tab mediator, the review task,
 * the font picker and the text-submit panel into whichever screen object data holds. Methods that
 * use data cast it without checking kind, so calling one on an instance built for another kind
 * throws ClassCastException. onSubmit takes the longest path: it measures the typed text, resizes
 * the current sticker, copies the new text and size into the poster's JSON model, and reopens the
 * text panel with that JSON as its arguments.
 */
package tasks;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;

import app.creations.CreationsFragment;
import app.editor.actions.PosterEditCallbacks;
import app.premium.billing.PlanClickListener;
import app.rater.RateNowClickListener;
import gkds.skd.miritix.activities.PosterEditActivity;
import gkds.skd.miritix.fontfamily.FontFamilyFragment;
import gkds.skd.miritix.models.TextStickerJson;
import miritix.shapes.ShapeFragment;
import app.brabelio.main.activities.CreationBothActivity;
import handlers.StickerColorChangeListener;
import poster.editor.panels.TextSubmitCallback;
import premium.PremiumAction;
import sticker.TextSticker;
import textedit.FontSelectionListener;
import textsticker.ui.TextStickerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One class implements many unrelated callbacks. kind picks the behaviour and data holds the
 * matching target, so every method casts data to the type its kind requires.
 * 11: pull-to-refresh of the font families (any other refresh kind: the shapes). 14: the tab
 * titles of the creations screen. 16 and 18: purchase updates of the splash's and the paywall's
 * Restore billing clients, which only log. 17: selection changes in a creations list. 19: retry of
 * the paywall's Continue (starts billing again). 20: the end of the in-app review flow.
 * onSubmit: the typed text of the current text sticker (data PosterEditCallbacks). 13: a font
 * picked in the text panel's local font list (data TextStickerFragment).
 */
public final class RemoteMessageParams implements TextSubmitCallback, SwipeRefreshLayout.OnRefreshListener, TabLayoutMediator.TabConfigurationStrategy, PurchasesUpdatedListener, PremiumAction, OnCompleteListener, FontSelectionListener {
    // selects which of the callback behaviours this instance provides
    public int kind;
    /**
     * Target object whose type depends on kind, for example FontFamilyFragment for 11 or
     * CreationsFragment for updateSelection.
     */
    public Object data;

    public RemoteMessageParams(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Only kind 16 logs; every other kind returns without doing anything.
        switch(this.kind) {
            case 16: {
                int responseCode = billingResult.getResponseCode();
                // Response code 0 with a non-null list logs a purchase, 1 logs a user cancel, and
                // every other case, including 0 with a null list, logs an error.
                Log.e("pro",
                        responseCode == 0 && purchases != null ? " purchase "
                        : responseCode == 1 ? " user cancelling the purchase flow " : " other error ");
                return;
            }
            default:
                return;
        }
    }

    @Override  // poster.editor.panels.TextSubmitCallback
    public final void onSubmit(String text) {
        String longestLine = "";
        // Empty text only shows a toast and leaves the sticker and the JSON model untouched.
        if(text.equals("")) {
            Toast.makeText(((PosterEditCallbacks)this.data).activity.activityRef, "Enter Text", Toast.LENGTH_LONG).show();
            return;
        }
        PosterEditActivity activity = ((PosterEditCallbacks)this.data).activity;
        TextSticker textSticker = activity.currentTextSticker;
        // Without a current sticker there is nothing to resize, so the method stops before any
        // measuring or model update.
        if(textSticker == null) {
            return;
        }
        // Both colours come from the same string, giving a fully transparent fill and stroke, so
        // the background only sets the sticker's size.
        int strokeColor = Color.parseColor("#00000000");
        int fillColor = Color.parseColor("#00000000");
        GradientDrawable background = new GradientDrawable();
        background.setColor(fillColor);
        background.setCornerRadius(1.0f);
        background.setStroke(1, strokeColor);
        TextPaint textPaint = activity.currentTextSticker.textPaint;
        String[] lines = text.split("\n");
        // The longest line is chosen by character count, and on a tie the earlier line wins. For
        // "ab\ncdef\nwxyz" it picks "cdef", whose width in the sticker's paint becomes the layout
        // width.
        for(int i = 0; i < lines.length; ++i) {
            String line = lines[i];
            if(longestLine.length() < line.length()) {
                longestLine = line;
            }
        }
        int width = (int)textPaint.measureText(longestLine);
        Rect bounds = new Rect();
        textPaint.getTextBounds(longestLine, 0, longestLine.length(), bounds);
        TextSticker current = activity.currentTextSticker;
        // The StaticLayout wraps the text at that width with the sticker's alignment and extra
        // line spacing; its height becomes the background's height.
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
        // Reopens the editor controls with the sticker's colour, background colour, background
        // alpha, text alpha and font.
        activity.showTextStickerEditor(color, backgroundColor, backgroundAlpha, updated.textPaint.getAlpha(), fontName);
        ((TextStickerJson)activity.poster.getTextstickerjson().get(activity.textStickerIndex)).setText(text);
        ((TextStickerJson)activity.poster.getTextstickerjson().get(activity.textStickerIndex)).setWidth(((double)width));
        ((TextStickerJson)activity.poster.getTextstickerjson().get(activity.textStickerIndex)).setHeight(((double)layout.getHeight()));
        // The entry at textStickerIndex already holds the new text, width and height, so the JSON
        // under "paths" matches the sticker. The arguments are set before addBottomFragment so the
        // panel reads the updated values.
        Bundle bundle = new Bundle();
        bundle.putString("paths", new Gson().toJson(activity.poster.getTextstickerjson().get(activity.textStickerIndex)));
        bundle.putInt("opacity", activity.currentTextSticker.textPaint.getAlpha());
        activity.textStickerFragment.setArguments(bundle);
        activity.addBottomFragment(activity.textStickerFragment, "TextFragment", "TextFragment");
    }

    @Override
    public final void onRefresh() {
        switch(this.kind) {
            // Both branches reset page to 1 before loading, so the reload starts again from the
            // first page.
            case 11: {
                FontFamilyFragment fragment = (FontFamilyFragment)this.data;
                fragment.page = 1;
                fragment.loadFontFamilies(true);
                return;
            }
            default: {
                ShapeFragment fragment = (ShapeFragment)this.data;
                fragment.page = 1;
                fragment.loadShapes(true);
                return;
            }
        }
    }

    @Override
    public final void onFontSelected(Typeface typeface, String fontName) {
        TextStickerFragment fragment = (TextStickerFragment) this.data;
        // Without an editor callback, a selection changes neither the list highlight nor the
        // popup.
        if (fragment.editorCallback != null) {
            if (fragment.fontAdapter != null) {
                fragment.fontAdapter.setSelectedTypeface(typeface);
            }
            // Closes the font popup only if it is open, then applies the font through the editor
            // callback.
            if (fragment.fontListItem != null && fragment.fontListItem.isShowing()) {
                fragment.fontListItem.dismiss();
            }
            fragment.editorCallback.setTextFont(typeface, fontName);
        }
    }

    /**
     * Continuing from the paywall starts the billing client again through the activity held by the
     * PlanClickListener in data.
     */
    @Override
    public final void onProceed() {
        ((PlanClickListener)this.data).activity.initBillingClient();
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onComplete(@NonNull Task task) {
        // Any completion, success or not, closes the rating dialog's callback.
        Log.e("review", " in app rating not show dialog");
        // The callback may be unset, so onClosed is called only when one exists.
        if(((RateNowClickListener) this.data).dialog.callback != null) {
            ((RateNowClickListener) this.data).dialog.callback.onClosed();
        }
    }

    /**
     * Kind 14: the creations pager's first tab lists posters of the current editor, the second
     * those of the old one.
     */
    @Override
    public final void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // Position 0 is "New" and every other position is "Old".
        tab.setText(position == 0 ? "New" : "Old");
    }

    /**
     * Replaces the fragment's selection with list by clearing it first and then adding all the new
     * paths.
     */
    public final void updateSelection(ArrayList list) {
        ((CreationsFragment)this.data).selectedPaths.clear();
        ((CreationsFragment)this.data).selectedPaths.addAll(list);
        CreationsFragment fragment = (CreationsFragment)this.data;
        // The select-all box is checked only when the selection size equals the number of paths: 5
        // of 5 checks it, 4 of 5 clears it. Only sizes are compared, not the paths themselves.
        if(fragment.emptyListener != null) {
            StickerColorChangeListener callback = fragment.emptyListener;
            ArrayList items = fragment.paths;
            ((CreationBothActivity)callback.target).selectAllCheckBox.setChecked(items.size() == list.size());
        }
    }
}
