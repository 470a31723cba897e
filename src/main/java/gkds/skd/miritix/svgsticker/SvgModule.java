package gkds.skd.miritix.svgsticker;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import app.ads.bridge.AdSdkBridge;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import e5.SvgResource;

import i0.GlideModuleBase;

import java.io.InputStream;

import p4.SvgLoaderFactory;

public class SvgModule extends GlideModuleBase {

  @Override
  public final void registerComponents(Context context, Glide glide, Registry registry) {
    // Glide gets two steps for SVG: an InputStream becomes an SvgResource, which is then turned
    // into a PictureDrawable for display.
    registry.k(
        SvgResource.class, PictureDrawable.class, new AdSdkBridge(25, null));
    registry.a(new SvgLoaderFactory(3), InputStream.class, SvgResource.class, "legacy_append");
  }
}
