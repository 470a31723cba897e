/*
 * Gson-mapped pair of an ImageSticker object and an image URL string, read from the ImageSticker
 * and Imageurl JSON keys; the accessors only get and set these two fields.
 */
package gkds.skd.miritix.clipartsticker;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import gkds.skd.miritix.models.ImageSticker;

@Keep
public class ClipartStickerList {

    @SerializedName("ImageSticker")
    private ImageSticker imageSticker;
    @SerializedName("Imageurl")
    private String imageurl;

    public ImageSticker getImagesticker() {
        return imageSticker;
    }

    public void setImagesticker(ImageSticker imageSticker) {
        this.imageSticker = imageSticker;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }
}
