package gkds.skd.miritix.svgstickermodel;

import androidx.annotation.Keep;

import fa.JsonField;

import gkds.skd.miritix.models.SVGSticker;

@Keep
public class SVGStickerList {

  @JsonField("Downloadurl")
  private String downloadurl;

  @JsonField("Imageurl")
  private String imageurl;

  @JsonField("SVGSticker")
  private SVGSticker svgSticker;

  public String getDownloadurl() {
    return downloadurl;
  }

  public String getImageurl() {
    return imageurl;
  }

  public SVGSticker getSVGSticker() {
    return svgSticker;
  }

  public void setDownloadurl(String downloadurl) {
    this.downloadurl = downloadurl;
  }

  public void setImageurl(String imageurl) {
    this.imageurl = imageurl;
  }

  public void setSVGSticker(SVGSticker svgSticker) {
    this.svgSticker = svgSticker;
  }
}
