/*
 * Turns a parsed SVG into a sticker on the canvas and keeps the poster's SVG model in step, while
 * also acting as the colour resolver for each element during parsing. onParsed converts the stored
 * position and size from design units, or uses them as pixels, adds the sticker, and writes the
 * resulting pixel position and size back into the model. resolveText colours each element from the
 * model's stored paths; with an index other than 1 it also records unseen elements with their
 * current fill, so a freshly downloaded shape builds its path list.
 */
package app.editor.actions;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;

import gkds.skd.miritix.activities.PosterEditActivity;
import gkds.skd.miritix.models.Path;
import gkds.skd.miritix.models.SVGSticker;

import sticker.ImageSticker2;
import svg.text.ParseListener;
import svg.text.ParsedResult;
import svg.text.TextCallback;

import java.util.List;

public final class SvgStickerCallback
        implements ParseListener, TextCallback {

    /**
     * 1 only applies the stored colours; any other value also records new paths.
     */
    public final int index;

    public SvgStickerCallback(PosterEditActivity activity, SVGSticker sticker, int index) {
        this.index = index;
        this.activity = activity;
        this.sticker = sticker;
    }

    public final PosterEditActivity activity;
    public final SVGSticker sticker;

    /**
     * Parse start, reset and end need no work here.
     */
    @Override
    public final void onStart() {
    }

    @Override
    public final void onParsed(ParsedResult p1) {
        // Rasterises the parsed picture into a bitmap for the sticker.
        Bitmap bitmap = Bitmap.createBitmap(p1.picture);
        int x, y;
        // A stored x of -500 means centre (a new sticker not yet moved); otherwise design units
        // scale from design size to canvas size. E.g. x=540 on a 1080 design and 720px canvas
        // gives 360.
        if (this.sticker.getPositionX() == -500) {
            x = (int) (this.activity.canvasView.getWidth() / 2 - this.sticker.getWidth() / 2);
            y = (int) (this.activity.canvasView.getHeight() / 2 - this.sticker.getHeight() / 2);
        } else if (!this.activity.usePixelPositions) {
            x = (int) (this.activity.canvasView.getWidth() * this.sticker.getPositionX() / this.activity.designWidth);
            y = (int) (this.activity.canvasView.getHeight() * this.sticker.getPositionY()
                    / this.activity.designHeight);
        } else {
            x = this.sticker.getPositionX().intValue();
            y = this.sticker.getPositionY().intValue();
        }

        // The sticker is given the model's size as stored; the scaled size is written back to the
        // model only afterwards.
        ImageSticker2 buttone = PosterEditActivity.createStickerFromBitmap(this.activity, this.sticker.getWidth().intValue(),
                this.sticker.getHeight().intValue(), bitmap,
                this.sticker.getImage(),
                this.activity.usePixelPositions);
        // Opacity from 0 to 100 maps to alpha from 0 to 255 with integer division: 40 gives
        // 40*255/100 = 102.
        buttone.setAlpha(this.sticker.getOpacity().intValue() * 255 / 100);

        // The z-index, index, rotation and hidden flag are copied from the model, so the view
        // matches the saved state.
        buttone.zIndex = this.sticker.getZindex();
        buttone.index = this.sticker.getIndex();
        buttone.rotation = this.sticker.getRotation();
        buttone.hidden = this.sticker.isInVisibility();
        this.activity.stickerView.addSticker(buttone, x, y);

        // The model is found with indexOf, so this sticker must already be in the poster's SVG
        // list; the position written is the resolved pixel position, not the stored design value.
        this.activity.poster.getSVGSticker().get(this.activity.poster.getSVGSticker().indexOf(this.sticker))
                .setPositionX((double) x);
        this.activity.poster.getSVGSticker().get(this.activity.poster.getSVGSticker().indexOf(this.sticker))
                .setPositionY((double) y);

        int width_p;
        int height_p;
        // Uses the same scaling as the position: width 400 on a 1080 design and a 720px canvas
        // stores 266 after truncation.
        if (!this.activity.usePixelPositions) {
            width_p = (int) (this.activity.canvasView.getWidth() * this.sticker.getWidth().intValue()
                    / this.activity.designWidth);
            height_p = (int) (this.activity.canvasView.getHeight() * this.sticker.getHeight().intValue()
                    / this.activity.designHeight);
        } else {
            width_p = this.sticker.getWidth().intValue();
            height_p = this.sticker.getHeight().intValue();
        }
        this.activity.poster.getSVGSticker().get(this.activity.poster.getSVGSticker().indexOf(this.sticker))
                .setWidth((double) width_p);
        this.activity.poster.getSVGSticker().get(this.activity.poster.getSVGSticker().indexOf(this.sticker))
                .setHeight((double) height_p);

        Log.e("imagecolorfil",
                "SVGSticker index is :::: " + this.activity.poster.getSVGSticker().indexOf(this.sticker) +
                        " -- width is :: " + width_p + " -- height is :: " + height_p + " -- x is :: " + x +
                        " -- y is :: " + y);
    }

    @Override
    public final Object resolveText(String path, Object p2, Paint paint) {

        // path is the id of the element being drawn, and p2 is returned unchanged in both
        // branches.
        List<Path> s;

        // Both branches colour the same way; the default one (a newly added shape, whose model
        // starts without paths) also records each element it has not seen with its fill.
        switch (this.index) {
            case 1:
                s = this.sticker.getpaths();
                for (Path p : s) {
                    // The first matching id wins, and a null paint skips colouring entirely.
                    if (p.getId().equals(path) && paint != null) {

                        paint.setColor(Color.parseColor(p.getFillcolor()));
                        break;
                    }
                }
                return p2;
            default:
                s = this.sticker.getpaths();
                boolean known = false;
                for (Path p : s) {
                    if (p.getId().equals(path) && paint != null) {

                        paint.setColor(Color.parseColor(p.getFillcolor()));
                        known = true;
                        break;
                    }
                }
                if (!known && paint != null) {
                    // Records the element with its current colour as six hex digits with alpha
                    // dropped, so 0xFF3366CC becomes #3366CC; the next call for the same id then
                    // finds it.
                    s.add(new Path(path, String.format("#%06X", paint.getColor() & 0xFFFFFF)));
                }
                return p2;
        }
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onEnd() {
    }
}
