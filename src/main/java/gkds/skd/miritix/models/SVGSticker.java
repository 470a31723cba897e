/*
 * Model of a vector sticker layer that Gson reads from JSON and that Android components pass as a
 * Parcelable. It holds the image, position, size, an integer opacity, zindex, index, rotation, a
 * visibility flag, a jsonobj string and a list of Path fill entries. writeToParcel and the Parcel
 * constructor must use the same field order. Each nullable boxed value is framed by a presence
 * byte.
 */
package gkds.skd.miritix.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import parcelers.ModelCreator;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class SVGSticker implements Parcelable {
    /**
     * Android looks up this static field by the name CREATOR to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<SVGSticker> CREATOR = new ModelCreator(1);

    @SerializedName("paths")
    private List<Path> paths;

    @SerializedName("image")
    private String image;

    @SerializedName("positionY")
    private Double positionY;

    /**
     * Opacity is an Integer here, unlike the Double in ImageSticker, so the parcel carries it with
     * writeInt.
     */
    @SerializedName("opacity")
    private Integer opacity;

    /**
     * zindex, index and rotation are primitives: missing JSON keys give 0, and the parcel always
     * writes them.
     */
    @SerializedName("zindex")
    private int zindex;

    @SerializedName("index")
    private int index;

    @SerializedName("rotation")
    private int rotation;
    @SerializedName("positionX")
    private Double positionX;
    @SerializedName("width")
    private Double width;
    @SerializedName("invisibility")
    private boolean invisibility;
    @SerializedName("height")
    private Double height;
    @SerializedName("jsonobj")
    private String jsonobj;

    /**
     * Instances built by Gson or with no arguments start with invisibility true and paths null.
     */
    public SVGSticker() {
        this.paths = null;
        this.invisibility = true;
    }

    /**
     * Sets every field except jsonobj, and stores the caller's paths list as given.
     */
    public SVGSticker(String image, Double positionX, Double positionY, Double width, Double height, Integer opacity, List<Path> paths, int zindex, int index, int rotation, boolean invisibility) {
        this.image = image;
        this.positionX = positionX;
        this.positionY = positionY;
        this.width = width;
        this.height = height;
        this.opacity = opacity;
        this.paths = paths;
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
        if (!(o instanceof SVGSticker)) {
            return false;
        }
        SVGSticker sticker = (SVGSticker) o;
        return getIndex() == sticker.getIndex();
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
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

    public Integer getOpacity() {
        return this.opacity;
    }

    public Double getPositionX() {
        return this.positionX;
    }

    public Double getPositionY() {
        return this.positionY;
    }

    public int getRotation() {
        return this.rotation;
    }

    public Double getWidth() {
        return this.width;
    }

    public int getZindex() {
        return this.zindex;
    }

    /**
     * Returns the stored list, which may be null.
     */
    public List<Path> getpaths() {
        return this.paths;
    }

    public boolean isInVisibility() {
        return this.invisibility;
    }

    public void setHeight(Double height) {
        this.height = height;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Changing one side without the
     * other shifts every field that follows.
     */
    public SVGSticker(Parcel parcel) {
        this.paths = null;
        this.invisibility = true;
        this.image = parcel.readString();
        // A leading zero byte marks a null value.
        this.positionX = parcel.readByte() == 0 ? null : Double.valueOf(parcel.readDouble());
        this.positionY = parcel.readByte() == 0 ? null : Double.valueOf(parcel.readDouble());
        this.width = parcel.readByte() == 0 ? null : Double.valueOf(parcel.readDouble());
        this.height = parcel.readByte() == 0 ? null : Double.valueOf(parcel.readDouble());
        // Opacity uses the same presence byte, with an int instead of a double after it.
        this.opacity = parcel.readByte() == 0 ? null : Integer.valueOf(parcel.readInt());
        // Primitives have no presence byte, because they are always present.
        this.zindex = parcel.readInt();
        this.index = parcel.readInt();
        this.rotation = parcel.readInt();
        // Any non-zero byte reads as true; the writer only writes 1 or 0.
        this.invisibility = parcel.readByte() != 0;
        // readString handles null by itself, so jsonobj needs no presence byte.
        this.jsonobj = parcel.readString();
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

    public void setOpacity(Integer opacity) {
        this.opacity = opacity;
    }

    public void setPositionX(Double positionX) {
        this.positionX = positionX;
    }

    public void setPositionY(Double positionY) {
        this.positionY = positionY;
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

    public void setpaths(List<Path> paths) {
        this.paths = paths;
    }

    /**
     * Each boxed field is written as 0 when null, or as 1 followed by its value. For example, a
     * width of 120.0 writes 1 and then 120.0, while a null width writes only 0.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // writeString carries a null image without a separate presence byte.
        parcel.writeString(this.image);
        if (this.positionX == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeDouble(this.positionX.doubleValue());
        }
        if (this.positionY == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeDouble(this.positionY.doubleValue());
        }
        if (this.width == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeDouble(this.width.doubleValue());
        }
        if (this.height == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeDouble(this.height.doubleValue());
        }
        if (this.opacity == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(this.opacity.intValue());
        }
        // The primitive ints follow in the order zindex, index, rotation, which the reader
        // matches.
        parcel.writeInt(this.zindex);
        parcel.writeInt(this.index);
        parcel.writeInt(this.rotation);
        // The boolean is stored as one byte, 1 for true and 0 for false.
        parcel.writeByte(this.invisibility ? (byte) 1 : (byte) 0);
        parcel.writeString(this.jsonobj);
    }
}
