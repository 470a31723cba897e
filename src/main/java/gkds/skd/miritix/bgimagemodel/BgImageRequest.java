/*
 * Plain data holder for a reply carrying a list of BgImage items, an error flag, an index and a
 * message. Each field is tagged with its capitalised JsonField key, and Keep stops build shrinking
 * from removing the class.
 */
package gkds.skd.miritix.bgimagemodel;

import androidx.annotation.Keep;

import json.JsonField;

import java.util.List;

@Keep
public class BgImageRequest {

    @JsonField("BgImages")
    private List<BgImage> bgImages = null;
    /**
     * The boxed Boolean and Integer fields stay null when unset, so unbox them only after a null
     * check.
     */
    @JsonField("Error")
    private Boolean error;
    @JsonField("Index")
    private Integer index;
    @JsonField("Message")
    private String message;

    public List<BgImage> getBgImages() {
        return bgImages;
    }

    public void setBgImages(List<BgImage> bgImages) {
        this.bgImages = bgImages;
    }

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
