/*
 * Gson-mapped page of background items: page counters, a message, an error flag and a list of
 * Alldata entries. Each entry describes one background by its name, links, size, category, tags
 * and flags, all held as strings. BackgroundAdapter reads the thumbnail link, name and premium
 * flag from each entry. Both levels are Parcelable and write and read their fields in one fixed
 * order, and the outer level leaves the item list out of the Parcel.
 */
package gkds.skd.miritix.backgrounds;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

import parcelers.ModelCreator;

import com.google.gson.annotations.SerializedName;

@Keep
public class BackgroundModel implements Parcelable {

    @SerializedName("currentpage")
    private int mCurrentpage;

    @SerializedName("totalpage")
    private int mTotalpage;

    @SerializedName("message")
    private String mMessage;

    /**
     * Mapped from the JSON "error" value as a boolean, unlike the item fields, which are strings.
     */
    @SerializedName("error")
    private boolean mError;

    /**
     * Items of this page. The list is not written to a Parcel, so a copy made through one has null
     * here.
     */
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

    public List<Alldata> getAlldata() {
        return mAlldata;
    }

    public void setAlldata(List<Alldata> alldata) {
        mAlldata = alldata;
    }

    @Keep
    public static class Alldata implements Parcelable {
        @SerializedName("bg_updated")
        private String mBgUpdated;

        @SerializedName("bg_created")
        private String mBgCreated;

        /**
         * BackgroundAdapter shows its premium badge only when this is exactly "1".
         */
        @SerializedName("bg_premium")
        private String mBgPremium;

        /**
         * Width and height arrive as strings, so a caller needing numbers has to parse them, e.g.
         * Integer.parseInt("1080").
         */
        @SerializedName("bg_width")
        private String mBgWidth;

        @SerializedName("bg_height")
        private String mBgHeight;

        @SerializedName("bg_active")
        private String mBgActive;

        /**
         * Link that BackgroundAdapter passes to Glide for each grid cell.
         */
        @SerializedName("bg_thumbnail_url")
        private String mBgThumbnailUrl;

        @SerializedName("bg_size")
        private String mBgSize;

        @SerializedName("bg_url")
        private String mBgUrl;

        @SerializedName("bg_category")
        private String mBgCategory;

        @SerializedName("bg_tag")
        private String mBgTag;

        @SerializedName("bg_keyword")
        private String mBgKeyword;

        /**
         * Text BackgroundAdapter shows under the thumbnail.
         */
        @SerializedName("bg_name")
        private String mBgName;

        /**
         * bg_id and id are separate JSON keys kept in separate fields.
         */
        @SerializedName("bg_id")
        private String mBgId;

        @SerializedName("id")
        private String mId;

        public String getBgUpdated() {
            return mBgUpdated;
        }

        public void setBgUpdated(String bgUpdated) {
            mBgUpdated = bgUpdated;
        }

        public String getBgCreated() {
            return mBgCreated;
        }

        public void setBgCreated(String bgCreated) {
            mBgCreated = bgCreated;
        }

        /**
         * Returns the raw string, possibly null; BackgroundAdapter calls equals on it directly, so
         * a null here throws there.
         */
        public String getBgPremium() {
            return mBgPremium;
        }

        public void setBgPremium(String bgPremium) {
            mBgPremium = bgPremium;
        }

        public String getBgWidth() {
            return mBgWidth;
        }

        public void setBgWidth(String bgWidth) {
            mBgWidth = bgWidth;
        }

        public String getBgHeight() {
            return mBgHeight;
        }

        public void setBgHeight(String bgHeight) {
            mBgHeight = bgHeight;
        }

        public String getBgActive() {
            return mBgActive;
        }

        public void setBgActive(String bgActive) {
            mBgActive = bgActive;
        }

        public String getBgThumbnailUrl() {
            return mBgThumbnailUrl;
        }

        public void setBgThumbnailUrl(String bgThumbnailUrl) {
            mBgThumbnailUrl = bgThumbnailUrl;
        }

        public String getBgSize() {
            return mBgSize;
        }

        public void setBgSize(String bgSize) {
            mBgSize = bgSize;
        }

        public String getBgUrl() {
            return mBgUrl;
        }

        public void setBgUrl(String bgUrl) {
            mBgUrl = bgUrl;
        }

        public String getBgCategory() {
            return mBgCategory;
        }

        public void setBgCategory(String bgCategory) {
            mBgCategory = bgCategory;
        }

        public String getBgTag() {
            return mBgTag;
        }

        public void setBgTag(String bgTag) {
            mBgTag = bgTag;
        }

        public String getBgKeyword() {
            return mBgKeyword;
        }

        public void setBgKeyword(String bgKeyword) {
            mBgKeyword = bgKeyword;
        }

        public String getBgName() {
            return mBgName;
        }

        public void setBgName(String bgName) {
            mBgName = bgName;
        }

        public String getBgId() {
            return mBgId;
        }

        public void setBgId(String bgId) {
            mBgId = bgId;
        }

        public String getId() {
            return mId;
        }

        public void setId(String id) {
            mId = id;
        }


        /**
         * Lets Parcel rebuild items, as getParcelableArrayList in BackgroundByCategoryFragment and
         * createTypedArrayList in BackgroundCategoryModel do.
         */
        public static final Parcelable.Creator<Alldata> CREATOR = new Parcelable.Creator<Alldata>() {
            public BackgroundModel.Alldata createFromParcel(Parcel parcel) {
                return new BackgroundModel.Alldata(parcel);
            }

            public BackgroundModel.Alldata[] newArray(int size) {
                return new Alldata[size];
            }
        };

        /**
         * Reads the fifteen strings in exactly the order writeToParcel writes them, from
         * bg_updated to id. A new field has to go at the same position on both sides.
         */
        public Alldata(Parcel parcel) {
            mBgUpdated = parcel.readString();
            mBgCreated = parcel.readString();
            mBgPremium = parcel.readString();
            mBgWidth = parcel.readString();
            mBgHeight = parcel.readString();
            mBgActive = parcel.readString();
            mBgThumbnailUrl = parcel.readString();
            mBgSize = parcel.readString();
            mBgUrl = parcel.readString();
            mBgCategory = parcel.readString();
            mBgTag = parcel.readString();
            mBgKeyword = parcel.readString();
            mBgName = parcel.readString();
            mBgId = parcel.readString();
            mId = parcel.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mBgUpdated);
            dest.writeString(mBgCreated);
            dest.writeString(mBgPremium);
            dest.writeString(mBgWidth);
            dest.writeString(mBgHeight);
            dest.writeString(mBgActive);
            dest.writeString(mBgThumbnailUrl);
            dest.writeString(mBgSize);
            dest.writeString(mBgUrl);
            dest.writeString(mBgCategory);
            dest.writeString(mBgTag);
            dest.writeString(mBgKeyword);
            dest.writeString(mBgName);
            dest.writeString(mBgId);
            dest.writeString(mId);
        }
    }

    public static final Parcelable.Creator<BackgroundModel> CREATOR = new ModelCreator(28);
    /**
     * Restores only totalpage, currentpage, message and error, in the order writeToParcel writes
     * them; any nonzero error byte reads as true.
     */
    public BackgroundModel(Parcel in) {
        mTotalpage = in.readInt();
        mCurrentpage = in.readInt();
        mMessage = in.readString();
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
