package app.editor.actions;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;

import gkds.skd.miritix.activities.PosterEditActivity;
import gkds.skd.miritix.models.Path;
import gkds.skd.miritix.models.SVGSticker;

import stickerview.ImageSticker2;
import utils.BitmapUtils;

import java.util.List;

/**
 * Places a loaded SVG on the canvas from its stored model and colours its paths from the model's
 * fills.
 */
public final class SvgStickerCallback
        implements gb.f_2, gb.a_2 {

    public final int index;

    public SvgStickerCallback(PosterEditActivity activity, SVGSticker sticker, int index) {
        this.index = index;
        this.activity = activity;
        this.sticker = sticker;
    }

    public final PosterEditActivity activity;
    public final SVGSticker sticker;

    @Override
    public final void d() {
    }

    @Override
    public final void e(gb.l_2 p1) {
        Bitmap bitmap = BitmapUtils.toBitmap(p1.a);
        int x, y;
        // In design units, a stored x of -500 means centre; otherwise positions scale from design
        // size to canvas size. E.g. x=540 on a 1080 design and 720px canvas gives 360.
        if (!this.activity.usePixelPositions) {
            if (this.sticker.getPositionX() == -500) {
                x = (int) (this.activity.canvasView.getWidth() / 2 - this.sticker.getWidth() / 2);
                y = (int) (this.activity.canvasView.getHeight() / 2 - this.sticker.getHeight() / 2);
            } else {
                x = (int) (this.activity.canvasView.getWidth() * this.sticker.getPositionX() / this.activity.designWidth);
                y = (int) (this.activity.canvasView.getHeight() * this.sticker.getPositionY()
                        / this.activity.designHeight);
            }
        } else {
            // Pixel mode uses stored values as they are.
            x = this.sticker.getPositionX().intValue();
            y = this.sticker.getPositionY().intValue();
        }

        ImageSticker2 buttone = PosterEditActivity.createStickerFromBitmap(this.activity, this.sticker.getWidth().intValue(),
                this.sticker.getHeight().intValue(), bitmap,
                this.sticker.getImage(),
                this.activity.usePixelPositions);
        // Stored opacity is 0..100; converted to 0..255, e.g. 50 becomes 127.
        buttone.setAlpha(this.sticker.getOpacity().intValue() * 255 / 100);

        buttone.zIndex = this.sticker.getZindex();
        buttone.index = this.sticker.getIndex();
        buttone.rotation = this.sticker.getRotation();
        buttone.inVisible = this.sticker.isInVisibility();
        this.activity.stickerView.addSticker(buttone, x, y);

        // The model is updated with the pixel values actually used, so later saves store canvas
        // coordinates. indexOf returns -1 if this sticker object is not in the list, and get then
        // throws.
        this.activity.poster.getSVGSticker().get(this.activity.poster.getSVGSticker().indexOf(this.sticker))
                .setPositionX((double) x);
        this.activity.poster.getSVGSticker().get(this.activity.poster.getSVGSticker().indexOf(this.sticker))
                .setPositionY((double) y);

        int width_p;
        int height_p;
        if (!this.activity.usePixelPositions) {
            // Same design-to-canvas scaling as the position; integer division truncates.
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
    public final Object h(String path, Object p2, Paint paint) {

        List<Path> s;

        // Both branches act the same; index does not change the colouring.
        switch (this.index) {
            case 1:
                s = this.sticker.getpaths();
                for (Path p : s) {
                    if (p.getId().equals(path) && paint != null) {

                        paint.setColor(Color.parseColor(p.getFillcolor()));
                        break;
                    }
                }
                return p2;
            default:
                s = this.sticker.getpaths();
                for (Path p : s) {
                    if (p.getId().equals(path) && paint != null) {

                        paint.setColor(Color.parseColor(p.getFillcolor()));
                        break;
                    }
                }
                return p2;
        }
    }

    @Override
    public final void k() {
    }

    @Override
    public final void m() {
    }
}
