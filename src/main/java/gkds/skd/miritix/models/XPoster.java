/*
 * Models a poster document whose fields are bound to JSON keys through @JsonField: a last-modified
 * string, a background image, an original image, and three sticker lists for SVG, image and text
 * stickers. The nested static classes describe those stickers. Each carries position, size,
 * rotation, opacity, z-index and an invisibility flag, and SVG stickers also hold a list of Paths
 * entries pairing an id with a fill colour. XPoster is Parcelable, but writeToParcel and the
 * Parcel constructor carry only the three strings, in one fixed order both must keep. The sticker
 * lists are not part of the parcel.
 */
package gkds.skd.miritix.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import serialization.JsonField;

import java.util.List;

import creators.ModelCreator;

@Keep
public class XPoster implements Parcelable {

    /**
     * Kept as a raw string; nothing here parses it.
     */
    @JsonField("lastmodified") private String mLastmodified;
    @JsonField("bgimage") private String mBgimage;
    /**
     * The key is spelled orignalimage, matching the field, and it has to match the stored JSON
     * exactly for the value to bind.
     */
    @JsonField("orignalimage") private String mOrignalimage;
    /**
     * The three list keys differ in capitalisation (SVGSticker, Imagesticker, Textstickerjson) and
     * are used exactly as written.
     */
    @JsonField("SVGSticker") private List<Svgsticker> mSvgsticker;
    @JsonField("Imagesticker") private List<Imagesticker> mImagesticker;
    /**
     * Holds the nested Textstickerjson type, not the top-level TextStickerJson class, whose fields
     * are mostly boxed and whose letter spacing is a float.
     */
    @JsonField("Textstickerjson") private List<Textstickerjson> mTextstickerjson;

    public String getBgimage() {
        return mBgimage;
    }

    public void setBgimage(String bgimage) {
        mBgimage = bgimage;
    }


    public String getOrignalimage() {
        return mOrignalimage;
    }

    public void setOrignalimage(String orignalimage) {
        mOrignalimage = orignalimage;
    }

    /**
     * The list getters return the stored list itself, so changes a caller makes to it show in this
     * poster.
     */
    public List<Svgsticker> getSvgsticker() {
        return mSvgsticker;
    }

    public void setSvgsticker(List<Svgsticker> svgsticker) {
        mSvgsticker = svgsticker;
    }


    public List<Imagesticker> getImagesticker() {
        return mImagesticker;
    }

    public void setImagesticker(List<Imagesticker> imagesticker) {
        mImagesticker = imagesticker;
    }


    public List<Textstickerjson> getTextstickerjson() {
        return mTextstickerjson;
    }

    public void setTextstickerjson(List<Textstickerjson> textstickerjson) {
        mTextstickerjson = textstickerjson;
    }

    public String getLastmodified() {
        return mLastmodified;
    }

    public void setLastmodified(String lastmodified) {
        mLastmodified = lastmodified;
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes lastmodified, bgimage and orignalimage in that order, and the Parcel constructor
     * reads them back in the same order. Adding or reordering a field therefore means changing
     * both. The three sticker lists are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mLastmodified);
        dest.writeString(this.mBgimage);
        dest.writeString(this.mOrignalimage);
    }

    /**
     * Reads the strings in the order writeToParcel wrote them, so the sticker list fields keep
     * their default null on an instance built here.
     */
    public XPoster(Parcel in) {
        this.mLastmodified = in.readString();
        this.mBgimage = in.readString();
        this.mOrignalimage = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field to rebuild XPoster from a parcel. Here it
     * is a ModelCreator constructed with the value 2.
     */
    public static final Creator<XPoster> CREATOR = new ModelCreator(2);

    /**
     * One image sticker: an image string plus its placement and look fields.
     */
    @Keep
    public static class Imagesticker {

        /**
         * circle and replace are set to false by their initialisers rather than left to the
         * default.
         */
        @JsonField("circle") private boolean circle = false;
        /**
         * Colour is an int here, while the text sticker colours are strings.
         */
        @JsonField("color") private int color;
        @JsonField("height") private double mHeight;
        @JsonField("image") private String mImage;
        @JsonField("invisibility") private boolean mInvisibility;
        @JsonField("opacity") private int mOpacity;
        @JsonField("positionX") private double mPositionx;
        @JsonField("positionY") private double mPositiony;
        @JsonField("replace") private boolean replace = false;
        /**
         * Rotation is a double here, unlike the Integer rotation in TextStickerJson.
         */
        @JsonField("rotation") private double mRotation;
        @JsonField("width") private double mWidth;
        @JsonField("zindex") private int mZindex;

        public boolean isCircle() {
            return circle;
        }

        public void setCircle(boolean circle) {
            this.circle = circle;
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public double getHeight() {
            return mHeight;
        }

        public void setHeight(double height) {
            mHeight = height;
        }

        public String getImage() {
            return mImage;
        }

        public void setImage(String image) {
            mImage = image;
        }

        public boolean getInvisibility() {
            return mInvisibility;
        }

        public void setInvisibility(boolean invisibility) {
            mInvisibility = invisibility;
        }

        public int getOpacity() {
            return mOpacity;
        }

        public void setOpacity(int opacity) {
            mOpacity = opacity;
        }

        public double getPositionx() {
            return mPositionx;
        }

        public void setPositionx(double positionx) {
            mPositionx = positionx;
        }

        public double getPositiony() {
            return mPositiony;
        }

        public void setPositiony(double positiony) {
            mPositiony = positiony;
        }

        public boolean isReplace() {
            return replace;
        }

        public void setReplace(boolean replace) {
            this.replace = replace;
        }

        public double getRotation() {
            return mRotation;
        }

        public void setRotation(double rotation) {
            mRotation = rotation;
        }

        public double getWidth() {
            return mWidth;
        }

        public void setWidth(double width) {
            mWidth = width;
        }

        public int getZindex() {
            return mZindex;
        }

        public void setZindex(int zindex) {
            mZindex = zindex;
        }

    }
    /**
     * One SVG sticker, with the same placement fields as Imagesticker but without circle, replace
     * or color. It adds a paths list that gives fill colours per path id.
     */
    @Keep
    public static class Svgsticker {

        @JsonField("height") private double mHeight;
        @JsonField("image") private String mImage;
        @JsonField("invisibility") private boolean mInvisibility;
        @JsonField("opacity") private int mOpacity;
        /**
         * Null until assigned or filled from JSON. Each entry pairs an id with a fill colour
         * string.
         */
        @JsonField("paths") private List<Paths> mPaths;
        @JsonField("positionX") private double mPositionx;
        @JsonField("positionY") private double mPositiony;
        @JsonField("rotation") private double mRotation;
        @JsonField("width") private double mWidth;
        @JsonField("zindex") private int mZindex;

        public double getHeight() {
            return mHeight;
        }

        public void setHeight(double height) {
            mHeight = height;
        }

        public String getImage() {
            return mImage;
        }

        public void setImage(String image) {
            mImage = image;
        }

        public boolean getInvisibility() {
            return mInvisibility;
        }

        public void setInvisibility(boolean invisibility) {
            mInvisibility = invisibility;
        }

        public int getOpacity() {
            return mOpacity;
        }

        public void setOpacity(int opacity) {
            mOpacity = opacity;
        }

        public List<Paths> getPaths() {
            return mPaths;
        }

        public void setPaths(List<Paths> paths) {
            mPaths = paths;
        }

        public double getPositionx() {
            return mPositionx;
        }

        public void setPositionx(double positionx) {
            mPositionx = positionx;
        }

        public double getPositiony() {
            return mPositiony;
        }

        public void setPositiony(double positiony) {
            mPositiony = positiony;
        }

        public double getRotation() {
            return mRotation;
        }

        public void setRotation(double rotation) {
            mRotation = rotation;
        }

        public double getWidth() {
            return mWidth;
        }

        public void setWidth(double width) {
            mWidth = width;
        }

        public int getZindex() {
            return mZindex;
        }

        public void setZindex(int zindex) {
            mZindex = zindex;
        }

    }
    @Keep
    public static class Textstickerjson {

        @JsonField("alinment") private int mAlinment;
        @JsonField("bold") private boolean mBold;
        @JsonField("capital") private int mCapital;
        @JsonField("color") private String mColor;
        @JsonField("color2") private String mColor2;
        @JsonField("height") private double mHeight;
        @JsonField("invisibility") private boolean mInvisibility;
        @JsonField("italic") private boolean mItalic;
        @JsonField("opacity") private int mOpacity;
        @JsonField("rotation") private double mRotation;
        @JsonField("shadowcolor") private String mShadowcolor;
        @JsonField("shadowX") private int mShadowx;
        @JsonField("shadowY") private int mShadowy;
        @JsonField("size") private int mSize;
        @JsonField("text") private String mText;
        @JsonField("typeface") private String mTypeface;
        @JsonField("width") private double mWidth;
        @JsonField("Xposition") private double mXposition;
        @JsonField("Yposition") private double mYposition;
        @JsonField("zindex") private int mZindex;
        /**
         * Both spacing keys contain a space, as in TextStickerJson. Letter spacing is an int here
         * but a float in that class.
         */
        @JsonField("line spacing") private int linespacing;
        @JsonField("letter spacing") private int letterspacing;



        public int getletterspacing() {
            return letterspacing;
        }

        /**
         * set writes letterspacing and is the only setter for that field.
         */
        public void set(int letterspacing) {
            this.letterspacing = letterspacing;
        }

        public int getlinespacing() {
            return linespacing;
        }
        public void setlinespacing(int linespacing) {
            this.linespacing = linespacing;
        }

        public int getAlinment() {
            return mAlinment;
        }

        public void setAlinment(int alinment) {
            mAlinment = alinment;
        }

        public boolean getBold() {
            return mBold;
        }

        public void setBold(boolean bold) {
            mBold = bold;
        }

        public int getCapital() {
            return mCapital;
        }

        public void setCapital(int capital) {
            mCapital = capital;
        }

        public String getColor() {
            return mColor;
        }

        public void setColor(String color) {
            mColor = color;
        }

        public String getColor2() {
            return mColor2;
        }

        public void setColor2(String color2) {
            mColor2 = color2;
        }

        public double getHeight() {
            return mHeight;
        }

        public void setHeight(double height) {
            mHeight = height;
        }

        public boolean getInvisibility() {
            return mInvisibility;
        }

        public void setInvisibility(boolean invisibility) {
            mInvisibility = invisibility;
        }

        public boolean getItalic() {
            return mItalic;
        }

        public void setItalic(boolean italic) {
            mItalic = italic;
        }

        public int getOpacity() {
            return mOpacity;
        }

        public void setOpacity(int opacity) {
            mOpacity = opacity;
        }

        /**
         * Rotation is a double here, where TextStickerJson uses an Integer with a 0 fallback.
         */
        public double getRotation() {
            return mRotation;
        }

        public void setRotation(double rotation) {
            mRotation = rotation;
        }

        public String getShadowcolor() {
            return mShadowcolor;
        }

        public void setShadowcolor(String shadowcolor) {
            mShadowcolor = shadowcolor;
        }

        public int getShadowx() {
            return mShadowx;
        }

        public void setShadowx(int shadowx) {
            mShadowx = shadowx;
        }

        public int getShadowy() {
            return mShadowy;
        }

        public void setShadowy(int shadowy) {
            mShadowy = shadowy;
        }

        public int getSize() {
            return mSize;
        }

        public void setSize(int size) {
            mSize = size;
        }

        public String getText() {
            return mText;
        }

        public void setText(String text) {
            mText = text;
        }

        public String getTypeface() {
            return mTypeface;
        }

        public void setTypeface(String typeface) {
            mTypeface = typeface;
        }

        public double getWidth() {
            return mWidth;
        }

        public void setWidth(double width) {
            mWidth = width;
        }

        public double getXposition() {
            return mXposition;
        }

        public void setXposition(double xposition) {
            mXposition = xposition;
        }

        public double getYposition() {
            return mYposition;
        }

        public void setYposition(double yposition) {
            mYposition = yposition;
        }

        public int getZindex() {
            return mZindex;
        }

        public void setZindex(int zindex) {
            mZindex = zindex;
        }

    }
    /**
     * One entry of Svgsticker's paths list, holding an id and a fill colour under the keys id and
     * fillcolor, both as strings.
     */
    @Keep
    public static class Paths {

        @JsonField("fillcolor") private String mFillcolor;
        @JsonField("id") private String mId;


        public String getFillcolor() {
            return mFillcolor;
        }

        public void setFillcolor(String fillcolor) {
            mFillcolor = fillcolor;
        }

        public String getId() {
            return mId;
        }

        public void setId(String id) {
            mId = id;
        }

    }
}
