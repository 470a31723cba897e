/*
 * Opens the editing panel for a tapped image sticker when run;
 * PosterEditCallbacks.onStickerClicked posts it to the UI thread. kind 0 takes the SVG route: it
 * finds the SVG model with the same index, points the file loader at its image and shows the
 * background panel with the paths, opacity and model. Any other kind finds the image model and
 * shows the shape panel with its opacity, colour and replace flag. Unlike the drag and zoom
 * handler, it writes no geometry and pushes no undo entry.
 */
package app.editor.actions;

import com.google.gson.Gson;
import android.os.Bundle;
import android.view.View;

import gkds.skd.miritix.activities.PosterEditActivity;
import gkds.skd.miritix.models.ImageSticker;
import gkds.skd.miritix.models.SVGSticker;

import sticker.ImageSticker2;
import svg.text.FileSource;

import java.io.File;
import java.util.List;

public final class StickerSelectTask implements Runnable {
    /**
     * 0 selects the SVG route, and every other value selects the image route.
     */
    public final int kind;

    public StickerSelectTask(PosterEditCallbacks listener, ImageSticker2 sticker, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.sticker = sticker;
    }

    public final PosterEditCallbacks listener;
    public final ImageSticker2 sticker;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                List<SVGSticker> svgStickers = listener.activity.poster.getSVGSticker();
                PosterEditActivity activity = (PosterEditActivity) listener.activity;

                // Sets currentSvgSticker and svgStickerIndex together; if no model index matches,
                // both keep the earlier selection, and the file and panel below follow it.
                if (svgStickers != null) {

                    int index = 0;
                    // Find the list position of the selected sticker
                    for (SVGSticker svg : activity.poster.getSVGSticker()) {
                        if (svg.getIndex() == sticker.index) {
                            activity.currentSvgSticker = svg;
                            activity.svgStickerIndex = index;
                            break;
                        }
                        ++index;
                    }
                }
                // The directory and image name are joined with no separator added, so the
                // directory string has to end with one.
                File file = new File(activity.fullImagesDirectory + activity.currentSvgSticker.getImage());
                activity.svgLoader = new FileSource(file);
                PosterEditActivity.initBackgroundFragment(activity);

                activity.functionLayout.setVisibility(View.VISIBLE);
                // These are the same argument keys as the SVG branch of the zoom handler: paths as
                // JSON, opacity, and the model as a Parcelable.
                Bundle args = new Bundle();
                String pathsJson = (new Gson()).toJson(activity.currentSvgSticker.getpaths());
                args.putString("paths", pathsJson);
                args.putInt("opacity", activity.currentSvgSticker.getOpacity());
                args.putParcelable("currentsvgsticker", activity.currentSvgSticker);
                activity.backgroundFragment.setArguments(args);

                activity.addBottomFragment(activity.backgroundFragment, "SVGfragment", "SVGfragment");
                break;
            // default covers kind 1 and any other value.
            default:
                List<ImageSticker> imageStickers = listener.activity.poster.getImagesticker();
                PosterEditActivity activity2 = (PosterEditActivity) listener.activity;

                // If no model index matches, imageStickerIndex stays at its earlier value, and the
                // panel below shows that model.
                if (imageStickers != null) {

                    int index = 0;
                    // Find the list position of the selected sticker
                    for (ImageSticker imageSticker : activity2.poster.getImagesticker()) {
                        if (imageSticker.getIndex() == sticker.index) {
                            activity2.imageStickerIndex = index;
                            break;
                        }
                        ++index;
                    }
                }

                PosterEditActivity.initShapeFragment(activity2);

                activity2.functionLayout.setVisibility(View.VISIBLE);

                // Opacity, colour and replace come from the matched image model; opacity is
                // unboxed, so it must be non-null.
                Bundle args2 = new Bundle();

                args2.putInt("opacity",
                        ((ImageSticker) activity2.poster.getImagesticker().get(activity2.imageStickerIndex))
                                .getOpacity().intValue());
                args2.putInt("color",
                        ((ImageSticker) activity2.poster.getImagesticker().get(activity2.imageStickerIndex))
                                .getColor());
                args2.putBoolean("replace",
                        ((ImageSticker) activity2.poster.getImagesticker().get(activity2.imageStickerIndex))
                                .isReplace());
                activity2.shapeFragment.setArguments(args2);

                // The arguments are set before the fragment is added, so the panel starts from
                // them.
                activity2.addBottomFragment(activity2.shapeFragment, "Imagefragment", "Imagefragment");
        }
    }
}
