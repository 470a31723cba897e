/*
 * Models a paged sticker response as Gson maps it from JSON, plus each sticker's details, and lets
 * both levels travel through an Android Parcel. The outer model's parcel form holds totalpage,
 * currentpage, message and the error flag. The nested Alldata stores fifteen string fields, so
 * size, width, height and premium are all kept as text rather than numbers.
 * StickerCategoryModel.Alldata parcels lists of these nested entries through Alldata.CREATOR, so
 * the nested write and read order is shared with that class.
 */
package app.miritix.stickers;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import parcelers.ModelCreator;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class StickerModel implements Parcelable {
    /**
     * Android looks up this static CREATOR to rebuild StickerModel from a Parcel; construction is
     * delegated to ModelCreator.
     */
    public static final Parcelable.Creator<StickerModel> CREATOR = new ModelCreator(6);
    /**
     * Gson fills this from the JSON "alldata" array, and each element is a nested Alldata.
     */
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
     * Reads totalpage, currentpage, message and the error byte in that order, the same order
     * writeToParcel uses. A new field has to be added at the same spot in both methods.
     */
    public StickerModel(Parcel parcel) {
        this.mTotalpage = parcel.readInt();
        this.mCurrentpage = parcel.readInt();
        this.mMessage = parcel.readString();
        // Any non-zero byte reads back as true.
        this.mError = parcel.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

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
        // The field order here defines the parcel layout that the Parcel constructor reads back.
        parcel.writeInt(this.mTotalpage);
        parcel.writeInt(this.mCurrentpage);
        parcel.writeString(this.mMessage);
        // true becomes byte 1 and false becomes byte 0.
        parcel.writeByte((byte) (this.mError ? 1 : 0));
    }

    @Keep
    public static class Alldata implements Parcelable {
        /**
         * StickerModelCreator rebuilds nested entries, and StickerCategoryModel.Alldata passes
         * this CREATOR to createTypedArrayList when it reads its cat_data list.
         */
        public static final Parcelable.Creator<Alldata> CREATOR = new StickerModelCreator();
        @SerializedName("id")
        private String mId;
        @SerializedName("sticker_active")
        private String mStickerActive;
        @SerializedName("sticker_category")
        private String mStickerCategory;
        @SerializedName("sticker_created")
        private String mStickerCreated;
        /**
         * Width and height are held as strings, so numeric use needs parsing by the caller.
         */
        @SerializedName("sticker_height")
        private String mStickerHeight;
        @SerializedName("sticker_id")
        private String mStickerId;
        @SerializedName("sticker_keyword")
        private String mStickerKeyword;
        @SerializedName("sticker_name")
        private String mStickerName;
        /**
         * Premium is kept as a string flag rather than a boolean.
         */
        @SerializedName("sticker_premium")
        private String mStickerPremium;
        @SerializedName("sticker_size")
        private String mStickerSize;
        @SerializedName("sticker_tag")
        private String mStickerTag;
        @SerializedName("sticker_thumbnail_url")
        private String mStickerThumbnailUrl;
        @SerializedName("sticker_updated")
        private String mStickerUpdated;
        @SerializedName("sticker_url")
        private String mStickerUrl;
        @SerializedName("sticker_width")
        private String mStickerWidth;

        /**
         * Reads the fifteen strings in a fixed order that differs from the declaration order and
         * matches writeToParcel. A missing or swapped read would move every later value into the
         * wrong field.
         */
        public Alldata(Parcel parcel) {
            this.mStickerUpdated = parcel.readString();
            this.mStickerCreated = parcel.readString();
            this.mStickerPremium = parcel.readString();
            this.mStickerWidth = parcel.readString();
            this.mStickerHeight = parcel.readString();
            this.mStickerActive = parcel.readString();
            this.mStickerThumbnailUrl = parcel.readString();
            this.mStickerSize = parcel.readString();
            this.mStickerUrl = parcel.readString();
            this.mStickerCategory = parcel.readString();
            this.mStickerTag = parcel.readString();
            this.mStickerKeyword = parcel.readString();
            this.mStickerName = parcel.readString();
            this.mStickerId = parcel.readString();
            // id comes last. When StickerCategoryModel.Alldata reads its list, each element must
            // consume exactly these fifteen strings, or the next element starts at the wrong
            // place.
            this.mId = parcel.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getId() {
            return this.mId;
        }

        public String getStickerActive() {
            return this.mStickerActive;
        }

        public String getStickerCategory() {
            return this.mStickerCategory;
        }

        public String getStickerCreated() {
            return this.mStickerCreated;
        }

        public String getStickerHeight() {
            return this.mStickerHeight;
        }

        public String getStickerId() {
            return this.mStickerId;
        }

        public String getStickerKeyword() {
            return this.mStickerKeyword;
        }

        public String getStickerName() {
            return this.mStickerName;
        }

        public String getStickerPremium() {
            return this.mStickerPremium;
        }

        public String getStickerSize() {
            return this.mStickerSize;
        }

        public String getStickerTag() {
            return this.mStickerTag;
        }

        public String getStickerThumbnailUrl() {
            return this.mStickerThumbnailUrl;
        }

        public String getStickerUpdated() {
            return this.mStickerUpdated;
        }

        public String getStickerUrl() {
            return this.mStickerUrl;
        }

        public String getStickerWidth() {
            return this.mStickerWidth;
        }

        public void setId(String str) {
            this.mId = str;
        }

        public void setStickerActive(String str) {
            this.mStickerActive = str;
        }

        public void setStickerCategory(String str) {
            this.mStickerCategory = str;
        }

        public void setStickerCreated(String str) {
            this.mStickerCreated = str;
        }

        public void setStickerHeight(String str) {
            this.mStickerHeight = str;
        }

        public void setStickerId(String str) {
            this.mStickerId = str;
        }

        public void setStickerKeyword(String str) {
            this.mStickerKeyword = str;
        }

        public void setStickerName(String str) {
            this.mStickerName = str;
        }

        public void setStickerPremium(String str) {
            this.mStickerPremium = str;
        }

        public void setStickerSize(String str) {
            this.mStickerSize = str;
        }

        public void setStickerTag(String str) {
            this.mStickerTag = str;
        }

        public void setStickerThumbnailUrl(String str) {
            this.mStickerThumbnailUrl = str;
        }

        public void setStickerUpdated(String str) {
            this.mStickerUpdated = str;
        }

        public void setStickerUrl(String str) {
            this.mStickerUrl = str;
        }

        public void setStickerWidth(String str) {
            this.mStickerWidth = str;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Writes the same fifteen strings in the same order the Parcel constructor reads them.
            // readString returns null for a string written as null, so unset fields come back as
            // null.
            parcel.writeString(this.mStickerUpdated);
            parcel.writeString(this.mStickerCreated);
            parcel.writeString(this.mStickerPremium);
            parcel.writeString(this.mStickerWidth);
            parcel.writeString(this.mStickerHeight);
            parcel.writeString(this.mStickerActive);
            parcel.writeString(this.mStickerThumbnailUrl);
            parcel.writeString(this.mStickerSize);
            parcel.writeString(this.mStickerUrl);
            parcel.writeString(this.mStickerCategory);
            parcel.writeString(this.mStickerTag);
            parcel.writeString(this.mStickerKeyword);
            parcel.writeString(this.mStickerName);
            parcel.writeString(this.mStickerId);
            parcel.writeString(this.mId);
        }
    }
}
