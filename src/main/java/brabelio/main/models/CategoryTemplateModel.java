/*
 * Holds one page of a category listing as parsed by Gson from the JSON keys alldata, currentpage,
 * error, message and totalpage, each category carrying its own list of TemplateModel.Alldata. Both
 * the outer model and the nested Alldata are Parcelable, but only their scalar fields cross a
 * Parcel: the lists are never written, so a copy rebuilt from a Parcel has null alldata and null
 * cat_data.
 */
package brabelio.main.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import parcelers.ModelCreator;

@Keep
public class CategoryTemplateModel implements Parcelable {
    /**
     * Android looks up this static field by name to rebuild the model from a Parcel.
     */
    public static final Parcelable.Creator<CategoryTemplateModel> CREATOR = new ModelCreator(7);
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
     * One category: its name and two ids, plus the templates shown under it.
     */
    @Keep
    public static class Alldata implements Parcelable {
        public static final Parcelable.Creator<Alldata> CREATOR = new CategoryAlldataCreator();
        @SerializedName("cat_id")
        private String mCatId;
        @SerializedName("cat_data")
        private List<TemplateModel.Alldata> mCatData;
        @SerializedName("cat_name")
        private String mCatName;
        @SerializedName("id")
        private String mId;

        /**
         * Reads name, cat_id and id in the order writeToParcel writes them; cat_data stays null.
         */
        public Alldata(Parcel parcel) {
            this.mCatName = parcel.readString();
            this.mCatId = parcel.readString();
            this.mId = parcel.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public List<TemplateModel.Alldata> getCatData() {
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

        public void setCatData(List<TemplateModel.Alldata> list) {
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
            parcel.writeString(this.mCatName);
            parcel.writeString(this.mCatId);
            parcel.writeString(this.mId);
        }
    }

    /**
     * Reads total page, current page, message and error in the same order writeToParcel writes
     * them; a change to one side must be made on the other.
     */
    public CategoryTemplateModel(Parcel parcel) {
        this.mTotalpage = parcel.readInt();
        this.mCurrentpage = parcel.readInt();
        this.mMessage = parcel.readString();
        // The error flag travels as a byte: 1 for true, 0 for false, and any nonzero byte reads
        // back as true.
        this.mError = parcel.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Null for a model rebuilt from a Parcel, since the list is not parceled.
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
        parcel.writeInt(this.mTotalpage);
        parcel.writeInt(this.mCurrentpage);
        parcel.writeString(this.mMessage);
        parcel.writeByte(this.mError ? (byte) 1 : (byte) 0);
    }
}
