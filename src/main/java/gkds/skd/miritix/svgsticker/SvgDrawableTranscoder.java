/*
 * Turns a decoded SVG into a fixed-size Picture wrapped in a PictureDrawable. Its input comes from
 * SvgDecoder, and the drawable it returns is what PictureLoadListener receives. The render size
 * comes from the document's own dimensions, never from the requested target size.
 */
package gkds.skd.miritix.svgsticker;

import android.graphics.Picture;
import android.graphics.RectF;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import com.caverock.androidsvg.SVG;

/**
 * Renders a decoded SVG into a PictureDrawable (registered by SvgModule).
 */
public final class SvgDrawableTranscoder implements ResourceTranscoder<SVG, PictureDrawable> {

  @Override
  public Resource<PictureDrawable> transcode(Resource<SVG> toTranscode, Options options) {
    SVG svg = toTranscode.get();
    // Absolute lengths at 96 dpi; -1 when a side is missing or a percentage.
    float width = svg.getDocumentWidth();
    float height = svg.getDocumentHeight();
    RectF viewBox = svg.getDocumentViewBox();
    Picture picture;
    // Both width and height must be present and absolute to be used directly. Otherwise the
    // missing side is derived from the viewBox aspect ratio, and without enough data the
    // document is rendered at 512 by 512. Sizes are rounded up, so fractions never clip.
    if (width == -1 || height == -1) {
      // When width is known but there is no viewBox, this branch runs and ends at 512 by 512. The
      // known width is discarded.
      if (width == -1 || viewBox == null) {
        if (height == -1 || viewBox == null) {
          picture = svg.renderToPicture(512, 512);
        } else {
          // Example: width missing, height 50, viewBox 200 by 100 gives ceil(200*50/100) = 100, so
          // the picture is 100 by 50.
          picture = svg.renderToPicture((int) Math.ceil((viewBox.width() * height) / viewBox.height()), (int) Math.ceil(height));
        }
      } else {
        // Example: width 30, height missing, viewBox 100 by 40 gives ceil(40*30/100) = 12, so the
        // picture is 30 by 12.
        picture = svg.renderToPicture((int) Math.ceil(width), (int) Math.ceil((viewBox.height() * width) / viewBox.width()));
      }
    } else {
      picture = svg.renderToPicture((int) Math.ceil(width), (int) Math.ceil(height));
    }
    return new SimpleResource<>(new PictureDrawable(picture));
  }
}
