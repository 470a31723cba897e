/*
 * Gson-mapped response envelope: the "Error", "Index" and "Message" keys fill boxed fields that
 * stay null when absent, and the "SVGStickerList" array becomes a list of SVGStickerList items.
 * Without that key the list stays null rather than empty, so callers must check it before
 * iterating. @Keep keeps the field names matching the keys.
 */
package gkds.skd.miritix.svgstickermodel;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class SVGStickerRequest {

  @SerializedName("Error")
  private Boolean error;

  @SerializedName("Index")
  private Integer index;

  @SerializedName("Message")
  private String message;

  @SerializedName("SVGStickerList")
  private List<SVGStickerList> svgStickerLists = null;

  public Boolean getError() {
    return error;
  }

  public Integer getIndex() {
    return index;
  }

  public String getMessage() {
    return message;
  }

  public List<SVGStickerList> getSVGStickerList() {
    return svgStickerLists;
  }

  public void setError(Boolean error) {
    this.error = error;
  }

  public void setIndex(Integer index) {
    this.index = index;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public void setSVGStickerList(List<SVGStickerList> svgStickerLists) {
    this.svgStickerLists = svgStickerLists;
  }
}
