/*
 * Gson model of a saved poster: its background and original image references, a last-modified
 * string, the sticker layout type, and lists of text, image and SVG stickers. directoryname has no
 * SerializedName, so Gson maps it by its field name. Both clone and the copy constructor share the
 * sticker lists with the source instead of copying them.
 */
package gkds.skd.miritix.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import layouts.StickerLayout;

@Keep
public class Poster implements Cloneable {
    /**
     * Null by default, unlike the image sticker list, which starts empty, so readers of the text
     * list must handle null.
     */
    @SerializedName("Textstickerjson")
    private List<TextStickerJson> textStickerJson = null;
    @SerializedName("SVGSticker")
    private List<SVGSticker> sVGSticker = null;
    @SerializedName("orignalimage")
    private String orignalimage;
    @SerializedName("lastmodified")
    private String lastmodified;
    @SerializedName("bgimage")
    private String bgimage;
    @SerializedName("Imagesticker")
    private List<ImageSticker> imageSticker = new ArrayList();
    private String directoryname;

    /**
     * Defaults to PORTRAIT when the JSON has no StickerType key.
     */
    @SerializedName("StickerType")
    private StickerLayout StickerType = StickerLayout.PORTRAIT;

    public Poster() {
    }

    /**
     * super.clone makes a shallow copy, so both posters share the same list objects and a change
     * to a sticker list shows in both. The class implements Cloneable, so the catch branch that
     * returns null isn't taken.
     */
    @Override // java.lang.Object
    public Poster clone() {
        try {
            return (Poster) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }

    public StickerLayout getStickerType() {
        return this.StickerType;
    }

    public void setStickerType(StickerLayout stickerType) {
        this.StickerType = stickerType;
    }

    /**
     * Copies references, not lists. Calling getSVGSticker here also gives the source an empty SVG
     * list if it had none, and both posters then share that list.
     */
    public Poster(Poster poster) {
        this.orignalimage = poster.getOrignalimage();
        this.bgimage = poster.getBgimage();
        this.lastmodified = poster.getLastmodified();
        this.textStickerJson = poster.getTextstickerjson();
        this.imageSticker = poster.getImagesticker();
        this.sVGSticker = poster.getSVGSticker();
        this.directoryname = poster.getDirectoryname();
    }

    public String getBgimage() {
        return this.bgimage;
    }

    public String getDirectoryname() {
        return this.directoryname;
    }

    public List<ImageSticker> getImagesticker() {
        return this.imageSticker;
    }

    public String getLastmodified() {
        return this.lastmodified;
    }

    public String getOrignalimage() {
        return this.orignalimage;
    }

    /**
     * Replaces null with a new empty list and stores it, so this getter never returns null and
     * later calls return the same list.
     */
    public List<SVGSticker> getSVGSticker() {
        if (this.sVGSticker == null) {
            this.sVGSticker = new ArrayList();
        }
        return this.sVGSticker;
    }

    public List<TextStickerJson> getTextstickerjson() {
        return this.textStickerJson;
    }

    public void setBgimage(String bgimage) {
        this.bgimage = bgimage;
    }

    public void setDirectoryname(String directoryname) {
        this.directoryname = directoryname;
    }

    public void setImagesticker(List<ImageSticker> imageSticker) {
        this.imageSticker = imageSticker;
    }

    public void setLastmodified(String lastmodified) {
        this.lastmodified = lastmodified;
    }

    public void setOrignalimage(String orignalimage) {
        this.orignalimage = orignalimage;
    }

    public void setSVGSticker(List<SVGSticker> sVGSticker) {
        this.sVGSticker = sVGSticker;
    }

    public void setTextstickerjson(List<TextStickerJson> textStickerJson) {
        this.textStickerJson = textStickerJson;
    }
}
