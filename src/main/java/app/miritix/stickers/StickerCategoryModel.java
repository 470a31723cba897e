/*
 * Holds a paged list of sticker categories that Gson maps from JSON keys, and flattens it to and
 * from an Android Parcel. The outer model carries page counters, an error flag, a message and the
 * category list. Each nested Alldata entry carries its own ids and name plus a list of
 * StickerModel.Alldata stickers, which are parceled through that class's CREATOR. At both levels
 * the constructor must read fields in exactly the order writeToParcel writes them.
 */
package app.miritix.stickers;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import parcelers.ModelCreator;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class StickerCategoryModel implements Parcelable {
    /**
     * Parcelable requires this static CREATOR field, and Android reads it when unparceling
     * StickerCategoryModel.
     */
    public static final Parcelable.Creator<StickerCategoryModel> CREATOR = new ModelCreator(5);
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
     * Reads in the exact order writeToParcel wrote: category list, totalpage, currentpage,
     * message, then the error byte. Reading out of order would shift every later value into the
     * wrong field.
     */
    public StickerCategoryModel(Parcel parcel) {
        this.mAlldata = parcel.createTypedArrayList(Alldata.CREATOR);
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
        parcel.writeTypedList(this.mAlldata);
        parcel.writeInt(this.mTotalpage);
        parcel.writeInt(this.mCurrentpage);
        parcel.writeString(this.mMessage);
        // Booleans go out as one byte, 1 or 0, which matches the != 0 test in the constructor.
        parcel.writeByte((byte) (this.mError ? 1 : 0));
    }

    @Keep
    public static class Alldata implements Parcelable {
        /**
         * Nested entries are rebuilt by StickerCategoryCreator rather than by ModelCreator.
         */
        public static final Parcelable.Creator<Alldata> CREATOR = new StickerCategoryCreator();
        @SerializedName("cat_data")
        private List<StickerModel.Alldata> mCatData;
        @SerializedName("cat_id")
        private String mCatId;
        @SerializedName("cat_name")
        private String mCatName;
        @SerializedName("id")
        private String mId;

        /**
         * The order here is catData, catName, catId, id, matching the nested writeToParcel;
         * catData is rebuilt element by element through StickerModel.Alldata.CREATOR.
         */
        public Alldata(Parcel parcel) {
            this.mCatData = parcel.createTypedArrayList(StickerModel.Alldata.CREATOR);
            this.mCatName = parcel.readString();
            this.mCatId = parcel.readString();
            this.mId = parcel.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public List<StickerModel.Alldata> getCatData() {
            return this.mCatData;
        }

        public String getCatId() {
            return this.mCatId;
        }

        public String getCatName() {
            return this.mCatName;
        }

        public String getId() {
            return this.mId;
        }

        public void setCatData(List<StickerModel.Alldata> list) {
            this.mCatData = list;
        }

        public void setCatId(String str) {
            this.mCatId = str;
        }

        public void setCatName(String str) {
            this.mCatName = str;
        }

        public void setId(String str) {
            this.mId = str;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // writeTypedList on a null list writes a marker that createTypedArrayList reads back
            // as null.
            parcel.writeTypedList(this.mCatData);
            parcel.writeString(this.mCatName);
            parcel.writeString(this.mCatId);
            parcel.writeString(this.mId);
        }
    }
}
