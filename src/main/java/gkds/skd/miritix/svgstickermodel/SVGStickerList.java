/*
 * Gson-mapped item of an SVG sticker listing: the "Downloadurl" and "Imageurl" keys are read into
 * strings and the "SVGSticker" key into a nested SVGSticker object. @Keep keeps the field names
 * matching those keys, and any missing key leaves its field null.
 */
package gkds.skd.miritix.svgstickermodel;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import gkds.skd.miritix.models.SVGSticker;

@Keep
public class SVGStickerList {

  @SerializedName("Downloadurl")
  private String downloadurl;

  @SerializedName("Imageurl")
  private String imageurl;

  @SerializedName("SVGSticker")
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
