/*
 * Handles sticker events from the poster editor's sticker view and its text entry, reading and
 * writing editor state held on one PosterEditActivity. When a sticker is dragged or zoomed, its
 * view geometry is copied into the matching entry of the poster model and the matching bottom
 * panel is opened. The whole poster is then serialized with Gson onto the undo stack and the redo
 * stack is cleared. A tap opens the panel through tasks posted to the UI thread, submitted text
 * becomes a new text sticker and model entry, and resolveText colours SVG elements from the
 * selected SVG sticker's stored paths.
 */
package app.editor.actions;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import gkds.skd.miritix.activities.PosterEditActivity;
import gkds.skd.miritix.models.ImageSticker;
import gkds.skd.miritix.models.Path;
import gkds.skd.miritix.models.SVGSticker;
import gkds.skd.miritix.models.TextStickerJson;

import com.google.gson.Gson;

import callbacks.StickerDataSource;
import poster.editor.panels.TextSubmitCallback;
import sticker.ImageSticker2;
import sticker.StickerItem;
import sticker.StickerListener;
import sticker.TextSticker;
import svg.text.FileSource;
import svg.text.TextCallback;

import java.io.File;
import java.util.List;

public final class PosterEditCallbacks implements StickerListener, StickerDataSource, TextCallback, TextSubmitCallback {
    public PosterEditCallbacks(PosterEditActivity activity) {
        this.activity = activity;
    }

    /**
     * Shared editor state; every handler reads and writes fields on it directly, and this class
     * keeps no state of its own.
     */
    public final PosterEditActivity activity;

    @Override
    public void onStickerZoomFinished(StickerItem stickerItem) {
        Log.e("sticker", "onStickerZoomFinished");
        if (stickerItem instanceof TextSticker) {

            // The current sticker and saved geometry are set first, since the lookup, the panel
            // and the model writes below read them.
            this.activity.currentTextSticker = (TextSticker) stickerItem;

            this.activity.savedStickerX = (int) activity.stickerView.getCurrentStickerpositionX();
            this.activity.savedStickerY = (int) activity.stickerView.getCurrentStickerpositionY();

            this.activity.savedStickerWidth = activity.stickerView.getcurrentstickerwidth();
            this.activity.savedStickerHeight = activity.stickerView.getcurrentstickerheight();
            this.activity.functionLayout.setVisibility(View.VISIBLE);

            // Finds the model entry whose index equals the sticker's index; if none matches,
            // textStickerIndex keeps its earlier value and the reads and writes below use that
            // entry.
            if (this.activity.poster.getTextstickerjson() != null) {

                int index = 0;
                // Find the list position of the selected sticker
                for (TextStickerJson textStickerJson : this.activity.poster.getTextstickerjson()) {
                    if (textStickerJson.getIndex() == this.activity.currentTextSticker.index) {
                        this.activity.textStickerIndex = index;
                        break;
                    }

                    ++index;
                }
            }

            // Paint colour, fill, stroke, text and alpha of the selected sticker seed the text
            // editor panel.
            int selectedcolor = this.activity.currentTextSticker.textPaint.getColor();
            int fillcolor = this.activity.currentTextSticker.fillColor;
            int borderstrokecolor = this.activity.currentTextSticker.strokeColor;
            String text = this.activity.currentTextSticker.text;
            int opacity = this.activity.currentTextSticker.textPaint.getAlpha();
            this.activity.showTextStickerEditor(selectedcolor, fillcolor, borderstrokecolor, opacity,
                    text);

            // The panel gets the selected text model as JSON under the key paths, and the
            // arguments are set before addBottomFragment shows it.
            Bundle args = new Bundle();
            String textstickerpathJson = (new Gson()).toJson(this.activity.poster.getTextstickerjson().get(this.activity.textStickerIndex));
            args.putString("paths", textstickerpathJson);
            this.activity.textStickerFragment.setArguments(args);

            this.activity.addBottomFragment(this.activity.textStickerFragment, "TextFragment", "TextFragment");

            TextStickerJson model = (TextStickerJson) this.activity.poster.getTextstickerjson()
                    .get(this.activity.textStickerIndex);

            // Scale factor of the sticker's matrix
            float h = 0;
            // matrixValues serves as the buffer that getValues fills with the nine entries of the
            // sticker's matrix.
            float v[] = this.activity.currentTextSticker.matrixValues;
            this.activity.currentTextSticker.matrix.getValues(v);
            double scaleX = Math.pow(v[0], 2);
            this.activity.currentTextSticker.matrix.getValues(v);
            // Scale is sqrt(v[0]^2 + v[3]^2), which does not change under rotation: scale 1.5
            // unrotated gives v[0]=1.5 and v[3]=0, so h=1.5, and the same scale at 90 degrees
            // gives v[0]=0 and v[3]=1.5, still 1.5.
            h = (float) Math.sqrt(scaleX + Math.pow(v[3], 2));

            // The stored size is the on-screen size: a paint size of 40 at scale 1.5 saves 60,
            // truncated to int.
            model.setSize((int) (this.activity.currentTextSticker.textPaint.getTextSize() * h));
            // Geometry is written into the model before the snapshot below, so the undo entry
            // holds the new size, position and rotation.
            this.activity.poster.getTextstickerjson().get(this.activity.textStickerIndex)
                    .setWidth(this.activity.savedStickerWidth);
            this.activity.poster.getTextstickerjson().get(this.activity.textStickerIndex)
                    .setHeight(this.activity.savedStickerHeight);
            this.activity.poster.getTextstickerjson().get(this.activity.textStickerIndex)
                    .setXposition((double) this.activity.savedStickerX);
            this.activity.poster.getTextstickerjson().get(this.activity.textStickerIndex)
                    .setYposition((double) this.activity.savedStickerY);
            this.activity.poster.getTextstickerjson().get(this.activity.textStickerIndex)
                    .setRotation((int) this.activity.currentTextSticker.getCurrentAngle());

            // The whole poster, not just the changed sticker, becomes one undo entry.
            String jsonTextsticker = (new Gson()).toJson(this.activity.poster);
            this.activity.undoStack.add(jsonTextsticker);

        } else {
            // Anything that is not a TextSticker is cast to ImageSticker2, and isSvg picks the SVG
            // route or the plain image route.
            final ImageSticker2 imageSticker = (ImageSticker2) stickerItem;
            if (imageSticker.isSvg) {
                this.activity.currentImageSticker = (ImageSticker2) stickerItem;
                this.activity.savedStickerX = (int) activity.stickerView.getCurrentStickerpositionX();
                this.activity.savedStickerY = (int) activity.stickerView.getCurrentStickerpositionY();
                this.activity.savedStickerWidth = activity.stickerView.getcurrentstickerwidth();
                this.activity.savedStickerHeight = activity.stickerView.getcurrentstickerheight();
                int rotatedValue = (int) activity.stickerView.getrotationvalue();

                // Also sets currentSvgSticker; when no entry matches, the previously selected SVG
                // model and index stay in use for the file, panel and writes below.
                if (this.activity.poster.getSVGSticker() != null) {

                    int index = 0;
                    // Find the list position of the selected sticker
                    for (SVGSticker svgSticker : this.activity.poster.getSVGSticker()) {
                        if (svgSticker.getIndex() == imageSticker.index) {
                            this.activity.currentSvgSticker = svgSticker;
                            this.activity.svgStickerIndex = index;
                            break;
                        }

                        ++index;
                    }
                }
                // The file path is the images directory joined directly with the model's image
                // name, with no separator added.
                File file = new File(
                        this.activity.fullImagesDirectory + this.activity.currentSvgSticker.getImage());
                this.activity.svgLoader = new FileSource(file);
                PosterEditActivity.initBackgroundFragment(this.activity);
                this.activity.functionLayout.setVisibility(View.VISIBLE);
                // The SVG panel receives the element paths as JSON, the opacity, and the model
                // itself as a Parcelable.
                Bundle args = new Bundle();
                String backgroundPathJson = (new Gson()).toJson(this.activity.currentSvgSticker.getpaths());
                args.putString("paths", backgroundPathJson);
                args.putInt("opacity", this.activity.currentSvgSticker.getOpacity());
                args.putParcelable("currentsvgsticker", this.activity.currentSvgSticker);
                this.activity.backgroundFragment.setArguments(args);

                this.activity.addBottomFragment(this.activity.backgroundFragment, "SVGfragment", "SVGfragment");

                ((SVGSticker) this.activity.poster.getSVGSticker().get(this.activity.svgStickerIndex))
                        .setWidth(activity.stickerView.getcurrentstickerwidth());
                ((SVGSticker) this.activity.poster.getSVGSticker().get(this.activity.svgStickerIndex))
                        .setHeight(activity.stickerView.getcurrentstickerheight());
                ((SVGSticker) this.activity.poster.getSVGSticker().get(this.activity.svgStickerIndex))
                        .setPositionX((double) this.activity.savedStickerX);
                ((SVGSticker) this.activity.poster.getSVGSticker().get(this.activity.svgStickerIndex))
                        .setPositionY((double) this.activity.savedStickerY);
                ((SVGSticker) this.activity.poster.getSVGSticker().get(this.activity.svgStickerIndex))
                        .setRotation((int) this.activity.currentImageSticker.getCurrentAngle());

                // The snapshot is taken after the size, position and rotation writes above.
                String jsonSVGsticker = (new Gson()).toJson(this.activity.poster);
                this.activity.undoStack.add(jsonSVGsticker);

            } else {
                // Plain image stickers follow the same order: save the geometry, find the model
                // entry, open the shape panel, write the geometry, then take the snapshot.
                this.activity.currentImageSticker = (ImageSticker2) stickerItem;
                this.activity.savedStickerX = (int) this.activity.stickerView.getCurrentStickerpositionX();
                this.activity.savedStickerY = (int) this.activity.stickerView.getCurrentStickerpositionY();
                this.activity.savedStickerWidth = this.activity.stickerView.getcurrentstickerwidth();
                this.activity.savedStickerHeight = this.activity.stickerView.getcurrentstickerheight();

                // If no entry matches, imageStickerIndex keeps its earlier value.
                if (this.activity.poster.getImagesticker() != null) {

                    int index = 0;
                    // Find the list position of the selected sticker
                    for (ImageSticker imageStickerItem : this.activity.poster.getImagesticker()) {
                        if (imageStickerItem.getIndex() == imageSticker.index) {
                            this.activity.imageStickerIndex = index;
                            break;
                        }

                        ++index;
                    }
                }

                PosterEditActivity.initShapeFragment(this.activity);

                this.activity.functionLayout.setVisibility(View.VISIBLE);
                Log.e("imagecolorfil", "zoom finish index is :: " + this.activity.imageStickerIndex
                        + " -- Currentwidth is :: " + this.activity.savedStickerWidth + " -- Currentheight is :: "
                        + activity.savedStickerHeight);
                Bundle args = new Bundle();

                // The shape panel gets the opacity, colour and replace flag of the matched image
                // model; opacity is unboxed, so it must be non-null.
                args.putInt("opacity",
                        ((ImageSticker) this.activity.poster.getImagesticker().get(this.activity.imageStickerIndex))
                                .getOpacity().intValue());
                args.putInt("color",
                        ((ImageSticker) this.activity.poster.getImagesticker().get(this.activity.imageStickerIndex))
                                .getColor());
                args.putBoolean("replace",
                        ((ImageSticker) this.activity.poster.getImagesticker().get(this.activity.imageStickerIndex))
                                .isReplace());
                this.activity.shapeFragment.setArguments(args);

                this.activity.addBottomFragment(this.activity.shapeFragment, "Imagefragment", "Imagefragment");

                ((ImageSticker) this.activity.poster.getImagesticker().get(this.activity.imageStickerIndex))
                        .setWidth(this.activity.savedStickerWidth);
                ((ImageSticker) this.activity.poster.getImagesticker().get(this.activity.imageStickerIndex))
                        .setHeight(this.activity.savedStickerHeight);
                ((ImageSticker) this.activity.poster.getImagesticker().get(this.activity.imageStickerIndex))
                        .setPositionX((double) this.activity.savedStickerX);
                ((ImageSticker) this.activity.poster.getImagesticker().get(this.activity.imageStickerIndex))
                        .setPositionY((double) this.activity.savedStickerY);
                ((ImageSticker) this.activity.poster.getImagesticker().get(this.activity.imageStickerIndex))
                        .setRotation((int) this.activity.currentImageSticker.getCurrentAngle());

                // As in the other branches, the snapshot follows the geometry writes.
                String jsonImagesticker = (new Gson()).toJson(this.activity.poster);
                this.activity.undoStack.add(jsonImagesticker);
            }
        }
        // Any new edit discards the redo history, and both icons are refreshed to match the two
        // stacks.
        this.activity.redoStack.clear();
        String[] permissions = PosterEditActivity.storagePermissions;
        this.activity.updateUndoIcon();
        this.activity.updateRedoIcon();
        // The delete and copy menu items are shown for the sticker just edited, whatever its kind.
        PosterEditActivity.showDeleteMenuItem(this.activity);
        PosterEditActivity.showCopyMenuItem(this.activity);

        this.activity.hideKeyboardAndCollapseSheet();
    }

    @Override
    public void hideKeyboardAndCollapseSheet() {
        // Passes the request straight through to the activity.
        this.activity.hideKeyboardAndCollapseSheet();
    }

    /**
     * A tap opens the sticker's panel: the text panel for text, else the SVG or image panel.
     */
    @Override
    public void onStickerClicked(StickerItem stickerItem) {
        // A tap only opens a panel; no geometry is written and no undo entry is pushed.
        if (stickerItem instanceof TextSticker) {
            this.activity.currentTextSticker = (TextSticker) stickerItem;
            TextSticker textSticker = this.activity.currentTextSticker;
            this.activity.functionLayout.setVisibility(View.VISIBLE);
            // The colours, text and alpha are captured now and handed to the task, which runs on
            // the UI thread.
            this.activity.runOnUiThread(new TextStickerRestoreTask(this, textSticker.textPaint.getColor(), textSticker.fillColor,
                    textSticker.strokeColor, textSticker.text, textSticker.textPaint.getAlpha()));
        } else {
            ImageSticker2 imageSticker = (ImageSticker2) stickerItem;
            this.activity.currentImageSticker = imageSticker;
            // kind 0 sends StickerSelectTask down its SVG route and 1 down its image route.
            this.activity.runOnUiThread(new StickerSelectTask(this, imageSticker, imageSticker.isSvg ? 0 : 1));
        }
        PosterEditActivity.showDeleteMenuItem(this.activity);
        PosterEditActivity.showCopyMenuItem(this.activity);
    }

    /**
     * A moved sticker is written back like a zoomed one.
     */
    @Override
    public void onStickerDragFinished(StickerItem stickerItem) {
        onStickerZoomFinished(stickerItem);
    }

    /**
     * onStart, onReset and onEnd need no work here.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onSubmit(String text) {
        // Empty text shows a toast and adds nothing.
        if (text.equals("")) {
            Toast.makeText(this.activity.activityRef, "Enter Text", Toast.LENGTH_LONG).show();

        } else {

            this.activity.canvasView.getWidth();
            this.activity.canvasView.getHeight();

            // This sticker is used for its paint, which measures the text at size 72.
            TextSticker imageSticker = new TextSticker(this.activity.getApplicationContext());

            TextPaint textPaint;
            StaticLayout staticLayout;
            float spacingMultiplier = 1;
            float spacingAddition = 1;
            boolean includePadding = true;
            textPaint = imageSticker.textPaint;
            textPaint.setTextSize(72);
            // The width is the text measured on one line, and StaticLayout breaks lines at that
            // width, so the height follows the text's own line breaks and the included padding.
            int Width = (int) textPaint.measureText(text);
            staticLayout = new StaticLayout(text, textPaint,
                    Width, Layout.Alignment.ALIGN_NORMAL, spacingMultiplier,
                    spacingAddition, includePadding);

            TextStickerJson model = new TextStickerJson();
            model.setText(text);
            model.setWidth((double) Width);
            model.setHeight((double) staticLayout.getHeight());
            model.setSize(72);
            // The model keeps -500 for both positions; the sticker itself is placed at the
            // computed centre below, and a later drag or zoom writes its real position into the
            // model.
            model.setXposition(-500.0);
            model.setYposition(-500.0);
            model.setTypeface("textfont.ttf");
            model.setColor("#000000");
            model.setCapital(0);
            model.setAlinment(-1);
            model.setBold(false);
            model.setItalic(false);
            model.setOpacity(100);
            model.setLineSpacing(0);
            model.setLetterSpacing(0.0F);
            model.setColor2("");
            model.setShadowX(22);
            model.setShadowY(22);
            model.setShadowcolor("");
            // Index is one past the highest index in use and z-index one past the current sticker
            // count, placing the new text on top; they are computed before addSticker so both
            // match the model.
            int newIndex = this.activity.nextStickerIndex();
            model.setIndex(newIndex);
            model.setZindex(this.activity.stickerView.getstickers().size() + 1);
            model.setRotation(0);
            model.setInVisibility(false);

            // Centres the text on the canvas: a 1080px canvas and 400px text give x = 540 - 200 =
            // 340.
            int x = (int) (this.activity.canvasView.getWidth() / 2 - model.getWidth() / 2);
            int y = (int) (this.activity.canvasView.getHeight() / 2 - model.getHeight() / 2);

            // The colour #00000000 has zero alpha, so the drawable's fill and stroke are fully
            // transparent.
            int strokeColor = Color.parseColor("#" + "" + "00000000");
            int fillColor = Color.parseColor("#" + "" + "00000000");

            final GradientDrawable shape = new GradientDrawable();
            shape.setColor(fillColor);
            shape.setCornerRadius(1);
            shape.setStroke(1, strokeColor);
            shape.setSize(model.getWidth().intValue(), model.getHeight().intValue());
            // createTextSticker builds the sticker from the model, and the drawable, z-index,
            // index, full alpha of 255 and the typeface named in the model are then set on it.
            TextSticker textSticker = this.activity.createTextSticker(model, true);
            textSticker.setDrawable(shape);
            textSticker.zIndex = this.activity.stickerView.getstickers().size() + 1;
            textSticker.index = newIndex;
            textSticker.textPaint.setAlpha((int) 255);
            Typeface typeface = Typeface.createFromAsset(this.activity.getAssets(), "fontsappedit/" + "textfont.ttf");
            textSticker.setTypeface(typeface);
            // The left edge is clamped to at least 50: text 900px wide on a 720px canvas gives x =
            // -90 and is placed at 50; y is not clamped.
            this.activity.stickerView.addSticker(textSticker, Math.max(x, (int) 50), (int) y);

            // The model is appended after the sticker is added, so the snapshot below includes it.
            this.activity.poster.getTextstickerjson().add(model);

            // A new text sticker makes one undo entry and clears the redo history, as in the drag
            // and zoom handler.
            String textjson = new Gson().toJson(this.activity.poster);
            this.activity.undoStack.add(textjson);
            this.activity.redoStack.clear();
            this.activity.updateUndoIcon();
            this.activity.updateRedoIcon();
        }

    }

    @Override
    public Object resolveText(String path, Object json, Paint paint) {

        // Colours an element of the currently selected SVG sticker: the first stored path whose id
        // equals the element id sets the paint colour; with no match or a null paint, the paint is
        // left as it is. The json argument is returned unchanged.
        List<Path> s = this.activity.poster.getSVGSticker().get(this.activity.svgStickerIndex).getpaths();
        for (Path p : s) {
            if (p.getId().equals(path) && paint != null) {

                // Color.parseColor throws IllegalArgumentException if the stored fill is not a
                // colour string it accepts.
                paint.setColor(Color.parseColor(p.getFillcolor()));
                break;
            }
        }
        return json;
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onEnd() {
    }
}
