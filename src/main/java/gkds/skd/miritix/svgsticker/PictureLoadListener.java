/*
 * Glide load callbacks that change the layer of the view a picture request targets: the view gets
 * a software layer once a PictureDrawable is ready and goes back to having no layer if the load
 * fails.
 */
package gkds.skd.miritix.svgsticker;

import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

/**
 * Shape thumbnails are pictures, which a hardware layer cannot draw: the target view is switched
 * to a software layer while it shows one (the old names were imaging.ShapeTransformation and
 * zb.PictureLoadListener).
 */
public final class PictureLoadListener implements RequestListener<PictureDrawable> {

  @Override
  public boolean onLoadFailed(GlideException e, Object model, Target<PictureDrawable> target, boolean isFirstResource) {
    // The cast expects every request using this listener to load into an ImageView through an
    // ImageViewTarget; any other target throws ClassCastException.
    ImageView view = ((ImageViewTarget<?>) target).getView();
    // A failed load clears a software layer that an earlier successful load may have set on the
    // same view.
    view.setLayerType(View.LAYER_TYPE_NONE, null);
    // Returning false lets Glide go on to update the target as usual, such as showing an error
    // drawable.
    return false;
  }

  @Override
  public boolean onResourceReady(PictureDrawable resource, Object model, Target<PictureDrawable> target, DataSource dataSource, boolean isFirstResource) {
    ImageView view = ((ImageViewTarget<?>) target).getView();
    // This runs before the target receives the drawable, so the view already has its software
    // layer when the picture is first drawn.
    view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    return false;
  }
}
