/*
 * Gson model that pairs a path id with a fill color string, both of which may be null. SVGSticker
 * holds a list of these.
 */
package gkds.skd.miritix.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Path {

    @SerializedName("id")
    private String id;

    @SerializedName("fillcolor")
    private String fillcolor;

    public Path(String id, String fillcolor) {
        this.id = id;
        this.fillcolor = fillcolor;
    }

    public Path() {
    }

    public String getFillcolor() {
        return this.fillcolor;
    }

    public String getId() {
        return this.id;
    }

    public void setFillcolor(String fillcolor) {
        this.fillcolor = fillcolor;
    }

    public void setId(String id) {
        this.id = id;
    }
}
