/*
 * Holds one page of templates as parsed by Gson: page counters, an error flag, a message and a
 * list of items whose JSON keys map to sixteen string fields. The outer model and each item are
 * Parcelable; items keep all sixteen fields across a Parcel, while the outer model writes only its
 * four scalars, so its item list is null after unparceling. Read and write orders must match field
 * by field on both levels, because Parcel values carry no names.
 */
package brabelio.main.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import parcelers.ModelCreator;

@Keep
public class TemplateModel implements Parcelable {
    /**
     * Android looks up this field by name to rebuild a TemplateModel from a Parcel.
     */
    public static final Parcelable.Creator<TemplateModel> CREATOR = new ModelCreator(8);
    @SerializedName("alldata")
    private List<Alldata> mAlldata;
    @SerializedName("currentpage")
    private int mCurrentpage;
    @SerializedName("error")
    private boolean mError;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("totalpage")
    private int mTotalpage;

    /**
     * One template as delivered by the server; every field, including sizes and dates, is kept as
     * a string, so callers parse numbers themselves.
     */
    @Keep
    public static class Alldata implements Parcelable {
        public static final Parcelable.Creator<Alldata> CREATOR = new TemplateAlldataCreator();
        /**
         * id and template_id are separate JSON keys held in separate fields;
         * TemplatePreviewClickListener logs getTemplateId, not getId.
         */
        @SerializedName("id")
        private String mId;
        @SerializedName("template_active")
        private String mTemplateActive;
        @SerializedName("template_category")
        private String mTemplateCategory;
        @SerializedName("template_created")
        private String mTemplateCreated;
        /**
         * Height and width arrive as strings, so a value like "1080" needs parsing before use as a
         * number.
         */
        @SerializedName("template_height")
        private String mTemplateHeight;
        @SerializedName("template_id")
        private String mTemplateId;
        @SerializedName("template_keyword")
        private String mTemplateKeyword;
        @SerializedName("template_name")
        private String mTemplateName;
        /**
         * Compared against "1" when deciding whether a non-premium user must open the premium
         * screen before downloading.
         */
        @SerializedName("template_premium")
        private String mTemplatePremium;
        @SerializedName("template_size")
        private String mTemplateSize;
        @SerializedName("template_tag")
        private String mTemplateTag;
        @SerializedName("template_thumbnail_url")
        private String mTemplateThumbnailUrl;
        @SerializedName("template_updated")
        private String mTemplateUpdated;
        @SerializedName("template_url")
        private String mTemplateUrl;
        @SerializedName("template_width")
        private String mTemplateWidth;
        @SerializedName("template_zip_url")
        private String mTemplateZipUrl;

        /**
         * Reads the sixteen strings in writeToParcel's order, from template_updated down to id;
         * inserting a field means adding it at the same position in both methods.
         */
        public Alldata(Parcel parcel) {
            this.mTemplateUpdated = parcel.readString();
            this.mTemplateCreated = parcel.readString();
            this.mTemplateWidth = parcel.readString();
            this.mTemplateHeight = parcel.readString();
            this.mTemplateZipUrl = parcel.readString();
            this.mTemplateThumbnailUrl = parcel.readString();
            this.mTemplateActive = parcel.readString();
            this.mTemplatePremium = parcel.readString();
            this.mTemplateCategory = parcel.readString();
            this.mTemplateTag = parcel.readString();
            this.mTemplateKeyword = parcel.readString();
            this.mTemplateSize = parcel.readString();
            this.mTemplateUrl = parcel.readString();
            this.mTemplateName = parcel.readString();
            this.mTemplateId = parcel.readString();
            this.mId = parcel.readString();
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        public String getId() {
            return this.mId;
        }

        public String getTemplateActive() {
            return this.mTemplateActive;
        }

        public String getTemplateCategory() {
            return this.mTemplateCategory;
        }

        public String getTemplateCreated() {
            return this.mTemplateCreated;
        }

        public String getTemplateHeight() {
            return this.mTemplateHeight;
        }

        /**
         * Used as the key logged when a non-premium user opens a premium template.
         */
        public String getTemplateId() {
            return this.mTemplateId;
        }

        public String getTemplateKeyword() {
            return this.mTemplateKeyword;
        }

        public String getTemplateName() {
            return this.mTemplateName;
        }

        /**
         * Returns the raw flag string, null if the JSON omitted the key or a Parcel held null.
         */
        public String getTemplatePremium() {
            return this.mTemplatePremium;
        }

        public String getTemplateSize() {
            return this.mTemplateSize;
        }

        public String getTemplateTag() {
            return this.mTemplateTag;
        }

        public String getTemplateThumbnailUrl() {
            return this.mTemplateThumbnailUrl;
        }

        public String getTemplateUpdated() {
            return this.mTemplateUpdated;
        }

        public String getTemplateUrl() {
            return this.mTemplateUrl;
        }

        public String getTemplateWidth() {
            return this.mTemplateWidth;
        }

        /**
         * Zip download location of the template, distinct from template_url and the thumbnail URL.
         */
        public String getTemplateZipUrl() {
            return this.mTemplateZipUrl;
        }

        /**
         * Item setters store values without checks, and every item field set here survives a round
         * trip through a Parcel.
         */
        public void setId(String str) {
            this.mId = str;
        }

        public void setTemplateActive(String str) {
            this.mTemplateActive = str;
        }

        public void setTemplateCategory(String str) {
            this.mTemplateCategory = str;
        }

        public void setTemplateCreated(String str) {
            this.mTemplateCreated = str;
        }

        public void setTemplateHeight(String str) {
            this.mTemplateHeight = str;
        }

        public void setTemplateId(String str) {
            this.mTemplateId = str;
        }

        public void setTemplateKeyword(String str) {
            this.mTemplateKeyword = str;
        }

        public void setTemplateName(String str) {
            this.mTemplateName = str;
        }

        public void setTemplatePremium(String str) {
            this.mTemplatePremium = str;
        }

        public void setTemplateSize(String str) {
            this.mTemplateSize = str;
        }

        public void setTemplateTag(String str) {
            this.mTemplateTag = str;
        }

        public void setTemplateThumbnailUrl(String str) {
            this.mTemplateThumbnailUrl = str;
        }

        public void setTemplateUpdated(String str) {
            this.mTemplateUpdated = str;
        }

        public void setTemplateUrl(String str) {
            this.mTemplateUrl = str;
        }

        public void setTemplateWidth(String str) {
            this.mTemplateWidth = str;
        }

        public void setTemplateZipUrl(String str) {
            this.mTemplateZipUrl = str;
        }

        /**
         * Writes all sixteen fields, nulls included, since writeString accepts null and readString
         * returns it.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.mTemplateUpdated);
            parcel.writeString(this.mTemplateCreated);
            parcel.writeString(this.mTemplateWidth);
            parcel.writeString(this.mTemplateHeight);
            parcel.writeString(this.mTemplateZipUrl);
            parcel.writeString(this.mTemplateThumbnailUrl);
            parcel.writeString(this.mTemplateActive);
            // premium sits eighth in the write order, matching the eighth read in the Parcel
            // constructor.
            parcel.writeString(this.mTemplatePremium);
            parcel.writeString(this.mTemplateCategory);
            parcel.writeString(this.mTemplateTag);
            parcel.writeString(this.mTemplateKeyword);
            parcel.writeString(this.mTemplateSize);
            parcel.writeString(this.mTemplateUrl);
            parcel.writeString(this.mTemplateName);
            parcel.writeString(this.mTemplateId);
            parcel.writeString(this.mId);
        }
    }

    /**
     * Reads total page, current page, message and error; alldata is not in the Parcel and stays
     * null.
     */
    public TemplateModel(Parcel parcel) {
        this.mTotalpage = parcel.readInt();
        this.mCurrentpage = parcel.readInt();
        this.mMessage = parcel.readString();
        // The error byte is 1 for true and 0 for false; any nonzero byte reads back as true.
        this.mError = parcel.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Null after unparceling, and also when the JSON has no alldata key.
     */
    public List<Alldata> getAlldata() {
        return this.mAlldata;
    }

    public int getCurrentpage() {
        return this.mCurrentpage;
    }

    public boolean getError() {
        return this.mError;
    }

    public String getMessage() {
        return this.mMessage;
    }

    public int getTotalpage() {
        return this.mTotalpage;
    }

    /**
     * A list set here is not written by writeToParcel, so it is lost when the model is passed
     * through a Parcel.
     */
    public void setAlldata(List<Alldata> list) {
        this.mAlldata = list;
    }

    public void setCurrentpage(int i) {
        this.mCurrentpage = i;
    }

    public void setError(boolean z) {
        this.mError = z;
    }

    public void setMessage(String str) {
        this.mMessage = str;
    }

    public void setTotalpage(int i) {
        this.mTotalpage = i;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Order here fixes the layout read by the Parcel constructor: two ints, a string, then one
        // byte.
        parcel.writeInt(this.mTotalpage);
        parcel.writeInt(this.mCurrentpage);
        parcel.writeString(this.mMessage);
        parcel.writeByte(this.mError ? (byte) 1 : (byte) 0);
    }
}
