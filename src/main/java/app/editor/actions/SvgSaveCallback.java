/*
 * Handles the download of a shape's SVG. On a response it saves the body to a timestamped file,
 * builds an SVGSticker model for it and starts loading that file, with two callbacks sharing the
 * one model. On failure it only closes the loading dialog. The width and height come from the
 * shape data when given, and otherwise from fixed defaults.
 */
package app.editor.actions;

import com.google.gson.Gson;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import svg.text.FileSource;
import gkds.skd.miritix.activities.PosterEditActivity;
import gkds.skd.miritix.models.SVGSticker;
import miritix.shapes.ShapeModel;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class SvgSaveCallback implements Callback<ResponseBody> {
    public SvgSaveCallback(PosterEditActivity activity, ShapeModel.Alldata shapeData) {
        this.activity = activity;
        this.shapeData = shapeData;
    }

    public final PosterEditActivity activity;
    /**
     * Supplies the optional width and height strings for the new sticker.
     */
    public final ShapeModel.Alldata shapeData;

    @Override
    public final void onFailure(Call<ResponseBody> context, Throwable throwable) {
        this.activity.dismissLoadingDialog();
    }

    @Override
    public final void onResponse(Call<ResponseBody> context, Response<ResponseBody> responsereceived) {
        if (responsereceived != null) {
            // A millisecond timestamp, so each download keeps its own file.
            SimpleDateFormat format_date = new SimpleDateFormat("dd-MM-yyyy-HH-mm-ss-SSS");
            String format_recieved = format_date.format(new Date());
            String filename_recieve = "svg_" + format_recieved + ".svg";
            this.activity.stickerView.getStickerCount();
            // The body is written first, since the model and loader below refer to the file by
            // this name.
            PosterEditActivity.writeResponseBody(this.activity, responsereceived.body(), filename_recieve);

            SVGSticker mySvgSticker = new SVGSticker();
            mySvgSticker.setImage(filename_recieve);
            // This JSON is taken right after setImage, so it holds the image name and none of the
            // position, size or index values set below.
            String json = new Gson().toJson(mySvgSticker);

            mySvgSticker.setJsonobj(json);

            double initialpositionX = 414.380;
            double initialpositionY = 886.985;
            mySvgSticker.setPositionX(initialpositionX);
            mySvgSticker.setPositionY(initialpositionY);

            // A null or empty width string falls back to 811.04, and any other string must parse
            // as a double; height works the same way with 600.337.
            double width_p = this.shapeData.getShapeWidth() == null || this.shapeData.getShapeWidth().equals("")
                    ? 811.04
                    : Double.parseDouble(this.shapeData.getShapeWidth());
            double height_p = this.shapeData.getShapeHeight() == null || this.shapeData.getShapeHeight().equals("")
                    ? 600.337
                    : Double.parseDouble(this.shapeData.getShapeHeight());

            mySvgSticker.setWidth(width_p);
            mySvgSticker.setHeight(height_p);
            mySvgSticker.setOpacity(100);
            // A z-index one past the current sticker count puts the new sticker on top.
            mySvgSticker.setZindex(this.activity.stickerView.getstickers().size() + 1);
            // One past the highest index in use, so no kept sticker shares it.
            mySvgSticker.setIndex(this.activity.nextStickerIndex());
            mySvgSticker.setRotation(0);
            mySvgSticker.setInVisibility(false);
            // The paths start empty; the element listener built with index 2 appends each element
            // it colours.
            mySvgSticker.setpaths(new ArrayList<>());

            // The loader colours the paths from the model and adds the sticker at the canvas
            // centre; a load failure skips the sticker without reporting it.
            File file = new File(this.activity.fullImagesDirectory + mySvgSticker.getImage());
            this.activity.svgLoader = new FileSource(file);
            this.activity.svgLoader.elementListener = new SvgStickerCallback(this.activity, mySvgSticker, 2);
            try {
                this.activity.svgLoader.load(new StickerLoadCallback(this.activity, mySvgSticker, 1));
            } catch (Exception e) {
                // a sticker that fails to load is skipped
            }

            // Runs after the load attempt, whether or not it threw.
            this.activity.dismissLoadingDialog();
        }
    }
}
