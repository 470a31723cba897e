/*
 * Applies text and SVG sticker edits chosen in the editor UI to the activity's current sticker,
 * and mirrors each change into the poster model so it can be saved. Each text edit follows the
 * same path: change the TextSticker, pass it to stickerView.updateSticker, store it back in
 * currentTextSticker, and update the TextStickerJson at textStickerIndex. Alignment, bold/italic
 * and font changes then push a Gson snapshot of the whole poster onto undoStack and clear
 * redoStack. The opacity and colour setters leave the history untouched, and saveTextStyles
 * records a snapshot on demand. EditorTask also installs this object as the background picker's
 * prefsHelper.
 */
package app.editor.actions;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Layout;

import callbacks.StickerDataSource;
import handlers.StickerColorChangeListener;
import gkds.skd.miritix.activities.PosterEditActivity;
import gkds.skd.miritix.fontfamily.FontFamilyFragment;
import gkds.skd.miritix.models.SVGSticker;
import gkds.skd.miritix.models.TextStickerJson;
import com.google.gson.Gson;
import sticker.ImageSticker2;
import sticker.TextSticker;

import java.util.ArrayList;

public final class TextEditActions implements StickerDataSource {


    public final PosterEditActivity activity;

    /**
     * Delegates to the activity, so any picker holding this object as its data source can close
     * the keyboard and the bottom sheet.
     */
    @Override
    public void hideKeyboardAndCollapseSheet() {
        activity.hideKeyboardAndCollapseSheet();
    }

    public TextEditActions(PosterEditActivity activity) {
        this.activity = activity;
    }

    /**
     * Requires a loaded poster and a textStickerIndex that points at the JSON entry for
     * currentTextSticker; with a null sticker the call does nothing. The stored code is 0 for
     * centre, 1 for opposite, and -1 for anything else, including ALIGN_NORMAL.
     */
    public final void setTextAlignmentInternal(Layout.Alignment alignment) {
        TextSticker currentSticker = this.activity.currentTextSticker;
        if (currentSticker != null) {
            String text = currentSticker.getText();
            TextStickerJson json;
            TextSticker textSticker = this.activity.currentTextSticker;
            Paint paint = textSticker.textPaint;
            paint.setLetterSpacing(textSticker.letterSpacing);

            paint.measureText(text);
            if (alignment == Layout.Alignment.ALIGN_CENTER) {
                currentSticker.setTextAlign(alignment);
                json = this.activity.poster.getTextstickerjson().get(this.activity.textStickerIndex);
                json.setAlinment(0);
            } else if (alignment == Layout.Alignment.ALIGN_OPPOSITE) {
                currentSticker.setTextAlign(alignment);
                json = this.activity.poster.getTextstickerjson().get(this.activity.textStickerIndex);
                json.setAlinment(1);
            } else {
                currentSticker.setTextAlign(alignment);
                json = this.activity.poster.getTextstickerjson().get(this.activity.textStickerIndex);
                json.setAlinment(-1);
            }

            this.activity.stickerView.updateSticker(currentSticker);
            this.activity.currentTextSticker = currentSticker;
            // The snapshot is taken after the model change. Adding it and clearing redoStack makes
            // this edit the newest undo step and drops any redo steps.
            Gson serializer = new Gson();

            String snapshot = serializer.toJson(this.activity.poster);
            this.activity.undoStack.add(snapshot);
            this.activity.redoStack.clear();
            this.activity.updateUndoIcon();
            this.activity.updateRedoIcon();
        }

    }

    /**
     * Opacity is a percentage. Values below 1 or above 100 are ignored. Nothing is pushed to the
     * undo stack here.
     */
    public final void setTextOpacity(int opacity) {
        TextSticker currentSticker = this.activity.currentTextSticker;
        if (currentSticker != null) {
            if (opacity < 1 || opacity > 100) {
                return;
            }

            // Converts the percentage to an 8-bit alpha with integer division: 100 gives 255, 50
            // gives 127 (12750 / 100), and 1 gives 2.
            int alpha = opacity * 255 / 100;
            currentSticker.textPaint.setAlpha(alpha);

            this.activity.stickerView.updateSticker(currentSticker);
            this.activity.currentTextSticker = currentSticker;

            // The JSON keeps the percentage, not the alpha.
            this.activity.poster.getTextstickerjson().get(this.activity.textStickerIndex).setOpacity(opacity);
        }

    }

    /**
     * Uses the same percent-to-alpha mapping, but with no range or null check, so
     * currentImageSticker must be set. The model entry at svgStickerIndex must be an SVGSticker
     * for the cast to succeed.
     */
    public final void setSvgStickerOpacity(int opacity) {
        ImageSticker2 imageSticker2 = this.activity.currentImageSticker;
        int alpha = opacity * 255 / 100;
        imageSticker2.setAlpha(alpha);
        this.activity.stickerView.updateSticker(imageSticker2);
        this.activity.currentImageSticker = imageSticker2;

        ((SVGSticker) this.activity.poster.getSVGSticker().get(activity.svgStickerIndex)).setOpacity(opacity);
    }

    public final void toggleBoldItalic(boolean bold, boolean italic) {
        TextSticker currentSticker = this.activity.currentTextSticker;
        if (currentSticker != null) {
            // These values match the Typeface constants NORMAL 0, BOLD 1, ITALIC 2 and BOLD_ITALIC
            // 3.
            int style;
            if (bold && italic) {
                style = 3;
            } else if (bold && !italic) {
                style = 1;
            } else if (!bold && italic) {
                style = 2;
            } else {
                style = 0;
            }

            // Derived from the paint's current typeface, so the font family stays the same and
            // only the style changes.
            Typeface adjustedTypeface = Typeface.create(currentSticker.textPaint.getTypeface(), style);

            currentSticker.setTypeface(adjustedTypeface);
            this.activity.stickerView.updateSticker(currentSticker);
            this.activity.currentTextSticker = currentSticker;

            this.activity.poster.getTextstickerjson().get(this.activity.textStickerIndex).setBold(bold);
            this.activity.poster.getTextstickerjson().get(this.activity.textStickerIndex).setItalic(italic);

            Gson serializer = new Gson();

            String snapshot = serializer.toJson(this.activity.poster);
            this.activity.undoStack.add(snapshot);
            this.activity.redoStack.clear();
            this.activity.updateUndoIcon();
            this.activity.updateRedoIcon();
        }

    }

    /**
     * Builds the font picker once, caches it on the activity and opens it; later calls reuse the
     * cached fragment. The fragment gets a StickerColorChangeListener with code 9 bound to this
     * object, plus a FontSheetHost as its callback.
     */
    public final void openFontPicker() {
        if (this.activity.fontListFragment == null) {
            PosterEditActivity hostActivity = this.activity.activityRef;
            StickerColorChangeListener editListener = new StickerColorChangeListener(9, this);
            FontSheetHost pickerListener = new FontSheetHost(this);
            FontFamilyFragment fontFragment = new FontFamilyFragment(0);
            fontFragment.page = 1;
            fontFragment.isLoading = false;
            fontFragment.fontFamilyList = new ArrayList<>();
            fontFragment.listAdapter = editListener;
            fontFragment.callback = pickerListener;
            fontFragment.context = hostActivity;
            this.activity.fontListFragment = fontFragment;
        }

        this.activity.openFragmentIfPermitted(this.activity.fontListFragment);
    }

    /**
     * With gradient on, color becomes the base colour and gradientColor the second colour before
     * applyGradient runs. With gradient off, applyGradient runs with gradientEnabled false and the
     * model's second colour is cleared. Neither path records an undo step.
     */
    public final void setTextColorWithGradient(int color, boolean gradient, int gradientColor) {
        TextSticker textSticker = this.activity.currentTextSticker;


        if (textSticker != null) {
            TextStickerJson json;
            String colorHex;
            if (gradient) {
                textSticker.gradientEnabled = true;
                textSticker.textPaint.setColor(color);
                textSticker.textColor = color;
                textSticker.gradientColor = gradientColor;
                textSticker.applyGradient();
                this.activity.stickerView.updateSticker(textSticker);
                this.activity.currentTextSticker = textSticker;
                json = this.activity.poster.getTextstickerjson().get(this.activity.textStickerIndex);
                // Masking with 0xFFFFFF drops the alpha before formatting, so 0xFF3366CC is stored
                // as #3366CC.
                colorHex = String.format("#%06X", color & 0xFFFFFF);
                json.setColor(colorHex);
                json = this.activity.poster.getTextstickerjson().get(this.activity.textStickerIndex);
                String gradientHex = String.format("#%06X", gradientColor & 0xFFFFFF);
                json.setColor2(gradientHex);
            } else {
                // This branch sets no paint colour on the sticker; only the JSON colour is taken
                // from color.
                textSticker.gradientEnabled = false;
                textSticker.applyGradient();
                this.activity.stickerView.updateSticker(textSticker);
                this.activity.currentTextSticker = textSticker;
                json = this.activity.poster.getTextstickerjson().get(this.activity.textStickerIndex);
                colorHex = String.format("#%06X", color & 0xFFFFFF);
                json.setColor(colorHex);
                json = this.activity.poster.getTextstickerjson().get(this.activity.textStickerIndex);
                colorHex = "";
                json.setColor2(colorHex);
            }
        }

    }

    /**
     * Records the current poster as an undo step without changing it, which covers edits whose
     * setters do not touch the history.
     */
    public final void saveTextStyles() {
        Gson serializer = new Gson();

        String snapshot = serializer.toJson(this.activity.poster);
        this.activity.undoStack.add(snapshot);
        this.activity.redoStack.clear();
        this.activity.updateUndoIcon();
        this.activity.updateRedoIcon();
    }

    /**
     * Updates the paint and textColor, leaves gradientEnabled as it is, and records no undo step.
     * The JSON gets the colour as #RRGGBB without alpha.
     */
    public final void setTextFillColor(int color) {
        TextSticker currentSticker = this.activity.currentTextSticker;
        if (currentSticker != null) {
            currentSticker.textPaint.setColor(color);
            currentSticker.textColor = color;

            this.activity.stickerView.updateSticker(currentSticker);
            this.activity.currentTextSticker = currentSticker;
            TextStickerJson json = this.activity.poster.getTextstickerjson().get(this.activity.textStickerIndex);
            String colorHex = String.format("#%06X", color & 0xFFFFFF);
            json.setColor(colorHex);
        }

    }

    /**
     * Changes the font and resizes the sticker's backing drawable to fit. The typeface is set on
     * the paint before measuring, so the width reflects the new font. For example, a measured
     * 212.7 px becomes 212 after the int cast, and both the drawable and the stored width use that
     * value.
     */
    public final void setTextFont(Typeface typeface, String typefaceName) {
        TextSticker currentSticker = this.activity.currentTextSticker;
        if (currentSticker != null) {
            // Both colours are fully transparent, so the drawable only gives the sticker its size
            // and draws nothing visible.
            int strokeColor = Color.parseColor("#00000000");
            int fillColor = Color.parseColor("#00000000");

            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(fillColor);
            gradientDrawable.setCornerRadius((float) 1);
            gradientDrawable.setStroke(1, strokeColor);

            String text = this.activity.currentTextSticker.getText();
            Paint paint = this.activity.currentTextSticker.textPaint;

            paint.setTypeface(typeface);
            int textWidth = (int) paint.measureText(text);

            gradientDrawable.setSize(textWidth, this.activity.currentTextSticker.getHeight());
            this.activity.poster.getTextstickerjson().get(this.activity.textStickerIndex).setWidth((double) textWidth);
            this.activity.poster.getTextstickerjson().get(this.activity.textStickerIndex).setHeight((double) this.activity.currentTextSticker.getHeight());
            currentSticker.setTypeface(typeface);
            currentSticker.setDrawable(gradientDrawable);

            this.activity.stickerView.updateSticker(currentSticker);
            this.activity.currentTextSticker = currentSticker;
            this.activity.poster.getTextstickerjson().get(this.activity.textStickerIndex).setTypeface(typefaceName);

            // Re-applies the sticker's current alignment after the font change and stores it with
            // the same codes as setTextAlignmentInternal: -1 for normal, 0 for centre, and 1 for
            // anything else.
            int alignmentValue;
            if (this.activity.currentTextSticker.alignment == Layout.Alignment.ALIGN_NORMAL) {
                currentSticker.setTextAlign(Layout.Alignment.ALIGN_NORMAL);
                this.activity.stickerView.updateSticker(currentSticker);
                this.activity.currentTextSticker = currentSticker;
                alignmentValue = -1;

                this.activity.poster.getTextstickerjson().get(this.activity.textStickerIndex).setAlinment(alignmentValue);
            } else if (this.activity.currentTextSticker.alignment == Layout.Alignment.ALIGN_CENTER) {
                currentSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                this.activity.stickerView.updateSticker(currentSticker);
                this.activity.currentTextSticker = currentSticker;
                alignmentValue = 0;
                this.activity.poster.getTextstickerjson().get(this.activity.textStickerIndex).setAlinment(alignmentValue);
            } else {
                currentSticker.setTextAlign(Layout.Alignment.ALIGN_OPPOSITE);
                this.activity.stickerView.updateSticker(currentSticker);
                this.activity.currentTextSticker = currentSticker;
                alignmentValue = 1;
                this.activity.poster.getTextstickerjson().get(this.activity.textStickerIndex).setAlinment(alignmentValue);
            }

            // Taken last, so the undo step includes the new width, height, typeface and alignment.
            Gson serializer = new Gson();

            String snapshot = serializer.toJson(this.activity.poster);
            this.activity.undoStack.add(snapshot);
            this.activity.redoStack.clear();
            this.activity.updateUndoIcon();
            this.activity.updateRedoIcon();
        }

    }
}
