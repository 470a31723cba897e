/*
 * Models a paged list of font categories, each holding its own list of FontFamilyModel.Alldata
 * fonts, alongside total page, current page, a message and an error flag. Gson fills the fields
 * from the lowercase JSON keys, and Parcelable lets the nested tree travel in a Bundle or Intent.
 * At each level, writeToParcel and the Parcel constructor must agree field by field. Nested lists
 * are parcelled through each element type's own CREATOR.
 */
package gkds.skd.miritix.fontfamily;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import parcelers.ModelCreator;

@Keep
public class FontFamilyCategoryModel implements Parcelable {

    /**
     * Android needs this static CREATOR to rebuild the object from a Parcel; here it is a
     * ModelCreator.
     */
    public static final Creator<FontFamilyCategoryModel> CREATOR = new ModelCreator(29);
    @SerializedName("alldata")
    private List<Alldata> mAlldata;
    @SerializedName("totalpage")
    private int mTotalpage;
    @SerializedName("currentpage")
    private int mCurrentpage;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("error")
    private boolean mError;

    /**
     * Reads in the exact order writeToParcel writes: list, total page, current page, message,
     * error byte. Adding or reordering a field in one method without the other shifts every later
     * value.
     */
    public FontFamilyCategoryModel(Parcel in) {
        mAlldata = in.createTypedArrayList(Alldata.CREATOR);
        mTotalpage = in.readInt();
        mCurrentpage = in.readInt();
        mMessage = in.readString();
        // Any nonzero byte reads back as true; writeToParcel only ever writes 1 or 0.
        mError = in.readByte() != 0;
    }

    public List<Alldata> getAlldata() {
        return mAlldata;
    }

    public void setAlldata(List<Alldata> value) {
        this.mAlldata = value;
    }

    public int getTotalpage() {
        return mTotalpage;
    }

    public void setTotalpage(int value) {
        this.mTotalpage = value;
    }

    public int getCurrentpage() {
        return mCurrentpage;
    }

    public void setCurrentpage(int value) {
        this.mCurrentpage = value;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String value) {
        this.mMessage = value;
    }

    public boolean getError() {
        return mError;
    }

    public void setError(boolean value) {
        this.mError = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(mAlldata);
        parcel.writeInt(mTotalpage);
        parcel.writeInt(mCurrentpage);
        parcel.writeString(mMessage);
        parcel.writeByte((byte) (mError ? 1 : 0));
    }

    @Keep
    public static class Alldata implements Parcelable {

        /**
         * The outer constructor's createTypedArrayList call uses this creator to rebuild each
         * category entry.
         */
        public static final Creator<Alldata> CREATOR = new FontFamilyCategoryCreator();
        @SerializedName("cat_data")
        private List<FontFamilyModel.Alldata> mCatData;
        @SerializedName("cat_id")
        private String mCatId;
        @SerializedName("cat_name")
        private String mCatName;
        @SerializedName("id")
        private String mId;

        /**
         * Order is font list, name, category id, id, the same as writeToParcel and not the field
         * declaration order.
         */
        public Alldata(Parcel in) {
            mCatData = in.createTypedArrayList(FontFamilyModel.Alldata.CREATOR);
            mCatName = in.readString();
            mCatId = in.readString();
            mId = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeTypedList(mCatData);
            parcel.writeString(mCatName);
            parcel.writeString(mCatId);
            parcel.writeString(mId);
        }

        public List<FontFamilyModel.Alldata> getCatData() {
            return mCatData;
        }

        public void setCatData(List<FontFamilyModel.Alldata> value) {
            this.mCatData = value;
        }

        public String getCatId() {
            return mCatId;
        }

        public void setCatId(String value) {
            this.mCatId = value;
        }

        public String getCatName() {
            return mCatName;
        }

        public void setCatName(String value) {
            this.mCatName = value;
        }

        public String getId() {
            return mId;
        }

        public void setId(String value) {
            this.mId = value;
        }
    }
}
