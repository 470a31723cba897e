/*
 * Models one page of a shape-category response: Gson fills it from JSON by the serialized key
 * names, and it can also move through a Parcel. Paging values, a message and an error flag sit
 * beside a list of categories, each holding its own shapes. The writer and the Parcel constructor
 * must use the same field order, or values land in the wrong fields.
 */
package miritix.shapes;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import parcelers.ModelCreator;

import java.util.List;

@Keep
public class ShapeCategoryModel implements Parcelable {

    /**
     * Android reads this static CREATOR by reflection when rebuilding the object from a Parcel.
     */
    public static final Parcelable.Creator<ShapeCategoryModel> CREATOR = new ModelCreator(3);

    @SerializedName("totalpage")
    private int mTotalpage;

    @SerializedName("currentpage")
    private int mCurrentpage;

    @SerializedName("message")
    private String mMessage;

    @SerializedName("error")
    private boolean mError;

    @SerializedName("alldata")
    private List<Alldata> mAlldata;

    /**
     * Reads in the order writeToParcel writes: category list, total page, current page, message,
     * then the error byte, where any nonzero value means true.
     */
    public ShapeCategoryModel(Parcel in) {
        mAlldata = in.createTypedArrayList(Alldata.CREATOR);
        mTotalpage = in.readInt();
        mCurrentpage = in.readInt();
        mMessage = in.readString();
        mError = in.readByte() != 0;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mAlldata);
        dest.writeInt(mTotalpage);
        dest.writeInt(mCurrentpage);
        dest.writeString(mMessage);
        // The boolean goes out as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (mError ? 1 : 0));
    }

    public List<Alldata> getAlldata() {
        return mAlldata;
    }

    public int getCurrentpage() {
        return mCurrentpage;
    }

    public boolean getError() {
        return mError;
    }

    public String getMessage() {
        return mMessage;
    }

    public int getTotalpage() {
        return mTotalpage;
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

    @Keep
    public static class Alldata implements Parcelable {

        /**
         * Rebuilds nested categories inside createTypedArrayList calls, including the one in the
         * outer constructor.
         */
        public static final Parcelable.Creator<Alldata> CREATOR = new AlldataCategoryCreator();

        @SerializedName("cat_name")
        private String mCatName;

        @SerializedName("cat_id")
        private String mCatId;

        @SerializedName("cat_data")
        private List<ShapeModel.Alldata> mCatData;

        @SerializedName("id")
        private String mId;

        /**
         * Reads the shape list first, then name, category id and id, matching writeToParcel; the
         * shapes are rebuilt through ShapeModel.Alldata.CREATOR.
         */
        public Alldata(Parcel in) {
            mCatData = in.createTypedArrayList(ShapeModel.Alldata.CREATOR);
            mCatName = in.readString();
            mCatId = in.readString();
            mId = in.readString();
        }

        @Override public int describeContents() {
            return 0;
        }

        @Override public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(mCatData);
            dest.writeString(mCatName);
            dest.writeString(mCatId);
            dest.writeString(mId);
        }

        public List<ShapeModel.Alldata> getCatData() {
            return mCatData;
        }

        public String getCatId() {
            return mCatId;
        }

        public String getCatName() {
            return mCatName;
        }

        public String getId() {
            return mId;
        }

        public void setCatData(List<ShapeModel.Alldata> list) {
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
    }
}
