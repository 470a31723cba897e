package gkds.skd.miritix.svgsticker;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

import com.caverock.androidsvg.SVG;

import java.io.InputStream;

@GlideModule
public class SvgModule extends AppGlideModule {

  @Override
  public final void registerComponents(Context context, Glide glide, Registry registry) {
    // Glide gets two steps for SVG: an InputStream becomes an SVG, which is then turned into a
    // PictureDrawable for display.
    registry.register(
        SVG.class, PictureDrawable.class, new SvgDrawableTranscoder());
    registry.append(InputStream.class, SVG.class, new SvgDecoder());
  }
}
