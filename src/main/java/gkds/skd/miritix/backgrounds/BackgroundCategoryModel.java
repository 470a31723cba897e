/*
 * Gson-mapped response holding page counters, a message, an error flag and a list of categories,
 * each with its own list of BackgroundModel.Alldata items. Both levels are Parcelable and read
 * fields back in the order they were written. The outer level parcels only its four scalar fields.
 */
package gkds.skd.miritix.backgrounds;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

import parcelers.ModelCreator;

import com.google.gson.annotations.SerializedName;

@Keep
public class BackgroundCategoryModel implements Parcelable {

    @SerializedName("currentpage")
    private int mCurrentpage;

    @SerializedName("totalpage")
    private int mTotalpage;

    @SerializedName("message")
    private String mMessage;

    @SerializedName("error")
    private boolean mError;

    @SerializedName("alldata")
    private List<Alldata> mAlldata;

    public int getCurrentpage() {
        return mCurrentpage;
    }

    public void setCurrentpage(int currentpage) {
        mCurrentpage = currentpage;
    }

    public int getTotalpage() {
        return mTotalpage;
    }

    public void setTotalpage(int totalpage) {
        mTotalpage = totalpage;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public boolean getError() {
        return mError;
    }

    public void setError(boolean error) {
        mError = error;
    }

    /**
     * Null when the JSON has no "alldata" key, and always null on an object rebuilt from a Parcel,
     * since writeToParcel does not write it.
     */
    public List<Alldata> getAlldata() {
        return mAlldata;
    }

    public void setAlldata(List<Alldata> alldata) {
        mAlldata = alldata;
    }

    @Keep
    public static class Alldata implements Parcelable {
        @SerializedName("cat_name")
        private String mCatName;

        @SerializedName("cat_id")
        private String mCatId;

        @SerializedName("cat_data")
        private List<BackgroundModel.Alldata> mBGModelData;

        @SerializedName("id")
        private String mId;

        public String getCatName() {
            return mCatName;
        }

        public void setCatName(String catName) {
            mCatName = catName;
        }

        public String getCatId() {
            return mCatId;
        }

        public void setCatId(String catId) {
            mCatId = catId;
        }

        public List<BackgroundModel.Alldata> getBGModelData() {
            return mBGModelData;
        }

        public void setBGModelData(List<BackgroundModel.Alldata> BGModelData) {
            mBGModelData = BGModelData;
        }

        public String getId() {
            return mId;
        }

        public void setId(String id) {
            mId = id;
        }


        public static final Parcelable.Creator<Alldata> CREATOR = new Parcelable.Creator<Alldata>() {
            public BackgroundCategoryModel.Alldata createFromParcel(Parcel parcel) {
                return new BackgroundCategoryModel.Alldata(parcel);
            }

            public BackgroundCategoryModel.Alldata[] newArray(int size) {
                return new Alldata[size];
            }
        };

        public Alldata(Parcel parcel) {
            // Read order must match writeToParcel: the nested item list first, then name, category
            // id and id. A list written as null comes back null.
            mBGModelData = parcel.createTypedArrayList(BackgroundModel.Alldata.CREATOR);
            mCatName = parcel.readString();
            mCatId = parcel.readString();
            mId = parcel.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(mBGModelData);
            dest.writeString(mCatName);
            dest.writeString(mCatId);
            dest.writeString(mId);
        }
    }


    public static final Parcelable.Creator<BackgroundCategoryModel> CREATOR = new ModelCreator(27);

    /**
     * Reads totalpage before currentpage, the same order writeToParcel uses; changing only one
     * side would swap the two counters.
     */
    public BackgroundCategoryModel(Parcel in) {
        mTotalpage = in.readInt();
        mCurrentpage = in.readInt();
        mMessage = in.readString();
        // Any nonzero byte reads as true, and writeToParcel writes 1 for true and 0 for false.
        mError = in.readByte() != 0;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mTotalpage);
        dest.writeInt(mCurrentpage);
        dest.writeString(mMessage);
        dest.writeByte((byte) (mError ? 1 : 0));
    }

}
