/*
 * Holds one text sticker's layout and styling as a Gson-mapped record, where each field's
 * @SerializedName gives the JSON key it is read from and written to. Gson can fill an instance
 * through the no-argument constructor, while other code can build one with the full constructor
 * and adjust it through the setters. Most numeric, flag and style fields are boxed, so they can be
 * null. Rotation and z-index are the exceptions on read, since their getters turn null into 0.
 * Equality rests on index alone.
 */
package gkds.skd.miritix.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class TextStickerJson{

    /**
     * jsonobj is not set by the full constructor, so it is filled only from JSON or through
     * setJsonobj.
     */
    @SerializedName("jsonobj")
    private String jsonobj;
    /**
     * Primitive, so it is never null. The no-argument constructor presets it to true, and a JSON
     * document without this key leaves that true in place.
     */
    @SerializedName("invisibility")
    private boolean invisibility;
    @SerializedName("text")
    private String text;
    @SerializedName("Xposition")
    private Double xposition;
    @SerializedName("Yposition")
    private Double yposition;
    @SerializedName("width")
    private Double width;
    @SerializedName("height")
    private Double height;
    @SerializedName("size")
    private Integer size;
    @SerializedName("color")
    private String color;
    @SerializedName("typeface")
    private String typeface;
    @SerializedName("capital")
    private Integer capital;
    @SerializedName("alinment")
    private Integer alinment;
    @SerializedName("bold")
    private Boolean bold;
    @SerializedName("italic")
    private Boolean italic;
    @SerializedName("opacity")
    private Integer opacity;
    /**
     * Both spacing keys contain a space, so they cannot match the Java field names directly.
     * letterSpacing is a primitive float and reads 0 when unset, while lineSpacing is boxed and
     * reads null.
     */
    @SerializedName("line spacing")
    private Integer lineSpacing;
    @SerializedName("letter spacing")
    private float letterSpacing;
    @SerializedName("color2")
    private String color2;
    @SerializedName("shadowX")
    private Integer shadowX;
    @SerializedName("shadowY")
    private Integer shadowY;
    @SerializedName("shadowcolor")
    private String shadowcolor;
    @SerializedName("zindex")
    private Integer zindex;
    /**
     * index is the only field equals compares.
     */
    @SerializedName("index")
    private int index;
    /**
     * Kept boxed so an unset rotation stays null, which getRotation maps to 0.
     */
    @SerializedName("rotation")
    private Integer rotation;

    /**
     * Leaves every other field at its Java default: null for boxed and String fields, and 0 for
     * letterSpacing and index.
     */
    public TextStickerJson(){
        this.invisibility = true;
    }

    /**
     * Sets every field except jsonobj, which stays null. Boxed arguments are stored as given,
     * including null.
     */
    public TextStickerJson(String text,
                           Double xposition,
                           Double yposition,
                           Double width,
                           Double height,
                           Integer size,
                           String color,
                           String typeface,
                           Integer capital,
                           Integer alinment,
                           Boolean bold,
                           Boolean italic,
                           Integer opacity,
                           Integer lineSpacing,
                           float letterSpacing,
                           String color2,
                           Integer shadowX,
                           Integer shadowY,
                           String shadowcolor,
                           Integer zindex,
                           int index,
                           Integer rotation,boolean invisibility) {
        this.text = text;
        this.xposition = xposition;
        this.yposition = yposition;
        this.width = width;
        this.height = height;
        this.size = size;
        this.color = color;
        this.typeface = typeface;
        this.capital = capital;
        this.alinment = alinment;
        this.bold = bold;
        this.italic = italic;
        this.opacity = opacity;
        this.lineSpacing = lineSpacing;
        this.letterSpacing = letterSpacing;
        this.color2 = color2;
        this.shadowX = shadowX;
        this.shadowY = shadowY;
        this.shadowcolor = shadowcolor;
        this.zindex = zindex;
        this.index = index;
        this.rotation = rotation;
        this.invisibility = invisibility;
    }


    public Integer getAlinment() {
        return alinment;
    }

    public Boolean getBold() {
        return bold;
    }

    public Integer getCapital() {
        return capital;
    }

    public String getColor() {
        return color;
    }

    public String getColor2() {
        return color2;
    }

    public Double getHeight() {
        return height;
    }


    public int getIndex() {
        return index;
    }

    public Boolean getItalic() {
        return italic;
    }

    public String getJsonobj() {
        return jsonobj;
    }

    public float getLetterSpacing() {
        return letterSpacing;
    }

    public Integer getLineSpacing() {
        return lineSpacing;
    }

    public Integer getOpacity() {
        return opacity;
    }

    /**
     * Returns 0 when no rotation was set or read. For example, JSON with no rotation key yields 0
     * here instead of failing on unboxing.
     */
    public int getRotation() {
        return rotation == null ? 0 : rotation;
    }

    public Integer getShadowX() {
        return shadowX;
    }

    public Integer getShadowY() {
        return shadowY;
    }


    public String getShadowcolor() {
        return shadowcolor;
    }

    public Integer getSize() {
        return size;
    }

    public String getText() {
        return text;
    }

    public String getTypeface() {
        return typeface;
    }

    public Double getWidth() {
        return width;
    }

    public Double getXposition() {
        return xposition;
    }

    public Double getYposition() {
        return yposition;
    }

    /**
     * Same null-to-0 rule as getRotation, applied to zindex.
     */
    public int getZindex() {
        return zindex == null ? 0 : zindex;
    }

    /**
     * Returns the raw flag, which is true by default on instances from the no-argument
     * constructor.
     */
    public boolean isInVisibility() {
        return invisibility;
    }

    public void setAlinment(Integer alinment) {
        this.alinment = alinment;
    }

    public void setBold(Boolean bold) {
        this.bold = bold;
    }

    public void setCapital(Integer capital) {
        this.capital = capital;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setColor2(String color2) {
        this.color2 = color2;
    }

    public void setHeight(Double height) {
        this.height = height;
    }

    public void setInVisibility(boolean invisibility) {
        this.invisibility = invisibility;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setItalic(Boolean italic) {
        this.italic = italic;
    }

    public void setJsonobj(String jsonobj) {
        this.jsonobj = jsonobj;
    }

    public void setLetterSpacing(float letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    public void setLineSpacing(Integer lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public void setOpacity(Integer opacity) {
        this.opacity = opacity;
    }

    /**
     * The int is autoboxed into the Integer field, so getRotation returns this value afterwards.
     */
    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setShadowX(Integer shadowX) {
        this.shadowX = shadowX;
    }

    public void setShadowY(Integer shadowY) {
        this.shadowY = shadowY;
    }

    public void setShadowcolor(String shadowcolor) {
        this.shadowcolor = shadowcolor;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTypeface(String typeface) {
        this.typeface = typeface;
    }

    public void setWidth(Double width) {
        this.width = width;
    }

    public void setXposition(Double xposition) {
        this.xposition = xposition;
    }

    public void setYposition(Double yposition) {
        this.yposition = yposition;
    }

    public void setZindex(int zindex) {
        this.zindex = zindex;
    }

    /**
     * Two stickers are equal when their index values match, whatever their text, position or
     * style. For example, two objects both with index 3 but different text compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TextStickerJson)) return false;
        TextStickerJson json = (TextStickerJson) o;
        return getIndex() == json.getIndex();
    }
}
