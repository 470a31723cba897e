/*
 * Gson-mapped reply holding a list of ClipartStickerList entries plus error, index and message
 * values. SerializedName ties each field to its capitalised JSON key, and the getters and setters
 * only read and replace the fields.
 */
package gkds.skd.miritix.clipartsticker;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class ClipArtStickerRequest {

    /**
     * Gson leaves this null when the JSON lacks the ClipartStickerList key, so check it before
     * iterating.
     */
    @SerializedName("ClipartStickerList")
    private List<ClipartStickerList> clipartStickerLists = null;
    @SerializedName("Error")
    private Boolean error;
    @SerializedName("Index")
    private Integer index;
    @SerializedName("Message")
    private String message;

    public List<ClipartStickerList> getClipartStickerLists() {
        return clipartStickerLists;
    }

    public void setClipartStickerLists(List<ClipartStickerList> clipartStickerLists) {
        this.clipartStickerLists = clipartStickerLists;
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
