package app.editor.actions;

import com.google.android.gms.internal.measurement.b5_2;

import callbacks.EditorCallback;
import gkds.skd.miritix.activities.PosterEditActivity;
import gkds.skd.miritix.models.SVGSticker;
import miritix.shapes.ShapeModel;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Handles the download of a shape SVG: writes it to a file, builds an SVGSticker model and starts
 * loading it.
 */
public final class SvgSaveCallback implements xe.k_2 {
    public SvgSaveCallback(PosterEditActivity activity, ShapeModel.Alldata shapeData) {
        this.activity = activity;
        this.shapeData = shapeData;
    }

    public final PosterEditActivity activity;
    public final ShapeModel.Alldata shapeData;

    @Override
    public final void d(xe.h_2 context, Throwable throwable) {
        this.activity.dismissLoadingDialog();
    }

    @Override
    public final void a(xe.h_2 context, xe.t0_2 responsereceived) {
        if (responsereceived != null) {
            // Filename uses a 12-hour clock with no AM/PM marker, so two downloads twelve hours
            // apart in the same day can produce the same name.
            SimpleDateFormat format_date = new SimpleDateFormat("dd-MM-yyyy-hh-mm-ss");
            String format_recieved = format_date.format(new Date());
            String filename_recieve = "svg_" + format_recieved + ".svg";
            this.activity.stickerView.getStickerCount();
            // The file must be written before the loader below opens it by name.
            PosterEditActivity.writeResponseBody(this.activity, (yd.m0_2) responsereceived.b, filename_recieve);

            SVGSticker mySvgSticker = new SVGSticker();
            mySvgSticker.setImage(filename_recieve);
            String json = new ea.n_2().f(mySvgSticker);

            mySvgSticker.setJsonobj(json);

            double initialpositionX = 414.380;
            double initialpositionY = 886.985;
            mySvgSticker.setPositionX(initialpositionX);
            mySvgSticker.setPositionY(initialpositionY);

            // A missing or empty shape size falls back to fixed defaults; a non-numeric value
            // throws NumberFormatException.
            double width_p = this.shapeData.getShapeWidth() == null || this.shapeData.getShapeWidth().equals("")
                    ? 811.04
                    : Double.parseDouble(this.shapeData.getShapeWidth());
            double height_p = this.shapeData.getShapeHeight() == null || this.shapeData.getShapeHeight().equals("")
                    ? 600.337
                    : Double.parseDouble(this.shapeData.getShapeHeight());

            mySvgSticker.setWidth(width_p);
            mySvgSticker.setHeight(height_p);
            mySvgSticker.setOpacity(100);
            mySvgSticker.setZindex(this.activity.stickerView.getstickers().size() + 1);
            // One past the current sticker count puts the new shape on top.
            mySvgSticker.setIndex(this.activity.stickerView.getstickers().size() + 1);
            mySvgSticker.setRotation(0);
            mySvgSticker.setInVisibility(false);

            // The loader callbacks differ by whether the poster already has an SVG list; a load
            // failure skips the sticker without reporting it.
            if (this.activity.poster.getSVGSticker() != null) {
                File file = new File(this.activity.fullImagesDirectory + mySvgSticker.getImage());
                String url = gb.k_2.c;
                this.activity.svgLoader = new gb.c_2(file);
                this.activity.svgLoader.b = new b5_2(this.activity, 28, mySvgSticker);
                try {
                    this.activity.svgLoader.c(new EditorCallback(this.activity, mySvgSticker));
                } catch (Exception e) {
                    // a sticker that fails to load is skipped
                }
            } else {
                File file = new File(this.activity.fullImagesDirectory + mySvgSticker.getImage());
                String url = gb.k_2.c;
                this.activity.svgLoader = new gb.c_2(file);
                this.activity.svgLoader.b = new SvgStickerCallback(this.activity, mySvgSticker, 2);
                try {
                    this.activity.svgLoader.c(new StickerLoadCallback(this.activity, mySvgSticker, 1));
                } catch (Exception e) {
                    // a sticker that fails to load is skipped
                }

            }

            // Closed only when a response arrived; with a null response the dialog stays open.
            this.activity.dismissLoadingDialog();
        }
    }
}
