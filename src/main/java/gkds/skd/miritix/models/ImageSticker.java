/*
 * Gson model of an image layer on a poster: its source image, position, size, opacity, layering,
 * rotation, a jsonobj string and three flags. SerializedName binds each field to its JSON key. The
 * @Keep annotation keeps the class and its members from being removed by code shrinking, so Gson's
 * reflection still finds them.
 */
package gkds.skd.miritix.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class ImageSticker {
    /**
     * A primitive int, so a missing JSON key leaves 0.
     */
    @SerializedName("color")
    private int color;
    /**
     * These initializers hold when the JSON omits a key, because Gson builds through the
     * no-argument constructor: replace is false, invisibility is true and circle is false.
     */
    @SerializedName("replace")
    private boolean replace = false;
    @SerializedName("image")
    private String image;
    @SerializedName("positionY")
    private Double positionY;
    @SerializedName("opacity")
    private Double opacity;
    /**
     * Boxed, so a missing key stays null. getZindex and getRotation read null as 0.
     */
    @SerializedName("zindex")
    private Integer zindex;
    @SerializedName("index")
    private int index;
    @SerializedName("rotation")
    private Integer rotation;
    @SerializedName("positionX")
    private Double positionX;
    @SerializedName("width")
    private Double width;
    @SerializedName("invisibility")
    private boolean invisibility = true;
    @SerializedName("height")
    private Double height;
    @SerializedName("circle")
    private boolean circle = false;
    @SerializedName("jsonobj")
    private String jsonobj;

    public ImageSticker() {
    }

    /**
     * Leaves color, replace, circle and jsonobj at their defaults. The int zindex and rotation box
     * into the Integer fields, so they are never null after this constructor.
     */
    public ImageSticker(String image, Double positionX, Double positionY, Double width, Double height, Double opacity, int zindex, int index, int rotation, boolean invisibility) {
        this.image = image;
        this.positionX = positionX;
        this.positionY = positionY;
        this.width = width;
        this.height = height;
        this.opacity = opacity;
        this.zindex = zindex;
        this.index = index;
        this.rotation = rotation;
        this.invisibility = invisibility;
    }

    // Two stickers are equal when they share the same index.
    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(o instanceof ImageSticker)) {
            return false;
        }
        ImageSticker sticker = (ImageSticker) o;
        return getIndex() == sticker.getIndex();
    }

    public int getColor() {
        return this.color;
    }

    public Double getHeight() {
        return this.height;
    }

    public String getImage() {
        return this.image;
    }

    public int getIndex() {
        return this.index;
    }

    public String getJsonobj() {
        return this.jsonobj;
    }

    public Double getOpacity() {
        return this.opacity;
    }

    public Double getPositionX() {
        return this.positionX;
    }

    public Double getPositionY() {
        return this.positionY;
    }

    /**
     * A null rotation, for example from JSON without a rotation key, reads as 0.
     */
    public int getRotation() {
        return this.rotation == null ? 0 : this.rotation;
    }

    public Double getWidth() {
        return this.width;
    }

    /**
     * A null zindex reads as 0, the same rule as for rotation.
     */
    public int getZindex() {
        return this.zindex == null ? 0 : this.zindex;
    }

    public boolean isCircle() {
        return this.circle;
    }

    public boolean isInVisibility() {
        return this.invisibility;
    }

    public boolean isReplace() {
        return this.replace;
    }

    public void setCircle(boolean circle) {
        this.circle = circle;
    }

    /**
     * Unboxes the argument, so passing null throws NullPointerException.
     */
    public void setColor(Integer color) {
        this.color = color.intValue();
    }

    public void setHeight(Double height) {
        this.height = height;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setInVisibility(boolean invisibility) {
        this.invisibility = invisibility;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setJsonobj(String jsonobj) {
        this.jsonobj = jsonobj;
    }

    public void setOpacity(Double opacity) {
        this.opacity = opacity;
    }

    public void setPositionX(Double positionX) {
        this.positionX = positionX;
    }

    public void setPositionY(Double positionY) {
        this.positionY = positionY;
    }

    public void setReplace(boolean replace) {
        this.replace = replace;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setWidth(Double width) {
        this.width = width;
    }

    public void setZindex(int zindex) {
        this.zindex = zindex;
    }
}
