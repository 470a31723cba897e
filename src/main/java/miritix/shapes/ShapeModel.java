/*
 * Models one page of a shape listing: Gson fills it from JSON by the serialized key names, and it
 * and each shape it holds can move through a Parcel. The outer object carries paging values, a
 * message, an error flag and the list of shapes; each shape is a flat set of text fields that
 * ShapeSearchAdapter reads for its name, file address and premium flag. Every writeToParcel must
 * write in the same order its Parcel constructor reads.
 */
package miritix.shapes;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import parcelers.ModelCreator;

import java.util.List;

@Keep
public class ShapeModel implements Parcelable {

    /**
     * Android reads this static CREATOR by reflection when rebuilding the object from a Parcel.
     */
    public static final Parcelable.Creator<ShapeModel> CREATOR = new ModelCreator(4);

    @SerializedName("totalpage")
    private int mTotalpage;

    @SerializedName("currentpage")
    private int mCurrentpage;

    @SerializedName("message")
    private String mMessage;

    @SerializedName("error")
    private boolean mError;

    /**
     * May be null when the JSON has no alldata key; writeTypedList then writes a null marker that
     * createTypedArrayList reads back as null.
     */
    @SerializedName("alldata")
    private List<Alldata> mAlldata;

    /**
     * Only this constructor exists, so Gson creates instances without running it, and fields
     * missing from the JSON stay null, 0 or false.
     */
    public ShapeModel(Parcel in) {
        mAlldata = in.createTypedArrayList(Alldata.CREATOR);
        mTotalpage = in.readInt();
        mCurrentpage = in.readInt();
        mMessage = in.readString();
        // Any nonzero byte reads back as true, pairing with the 1 or 0 written below.
        mError = in.readByte() != 0;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        // Order matters: list, total page, current page, message, error byte, exactly as the
        // constructor reads them.
        dest.writeTypedList(mAlldata);
        dest.writeInt(mTotalpage);
        dest.writeInt(mCurrentpage);
        dest.writeString(mMessage);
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
         * Used by the outer constructor and by ShapeCategoryModel.Alldata to rebuild typed shape
         * lists from a Parcel.
         */
        public static final Parcelable.Creator<Alldata> CREATOR = new ShapeAlldataCreator();

        /**
         * Kept as text; ShapeSearchAdapter shows its premium badge only when this equals "1".
         */
        @SerializedName("shape_premium")
        private String mShapePremium;

        @SerializedName("shape_name")
        private String mShapeName;

        @SerializedName("shape_created")
        private String mShapeCreated;

        @SerializedName("shape_id")
        private String mShapeId;

        @SerializedName("shape_tag")
        private String mShapeTag;

        @SerializedName("shape_active")
        private String mShapeActive;

        @SerializedName("shape_keyword")
        private String mShapeKeyword;

        @SerializedName("shape_category")
        private String mShapeCategory;

        /**
         * Width, height and size are held as strings too, so a caller needing numbers must parse
         * them and handle null.
         */
        @SerializedName("shape_width")
        private String mShapeWidth;

        @SerializedName("shape_updated")
        private String mShapeUpdated;

        @SerializedName("id")
        private String mId;

        @SerializedName("shape_size")
        private String mShapeSize;

        /**
         * Two addresses are kept: ShapeSearchAdapter loads the shape_url one, not the thumbnail,
         * into its grid image.
         */
        @SerializedName("shape_thumbnail_url")
        private String mShapeThumbnailUrl;

        @SerializedName("shape_url")
        private String mShapeUrl;

        @SerializedName("shape_height")
        private String mShapeHeight;

        /**
         * Reads fifteen strings in a fixed order that differs from the field declarations:
         * updated, created, premium, width, height, active, thumbnail address, size, address,
         * category, tag, keyword, name, shape id, id; writeToParcel must keep that exact sequence.
         */
        public Alldata(Parcel in) {
            mShapeUpdated = in.readString();
            mShapeCreated = in.readString();
            mShapePremium = in.readString();
            mShapeWidth = in.readString();
            mShapeHeight = in.readString();
            mShapeActive = in.readString();
            mShapeThumbnailUrl = in.readString();
            mShapeSize = in.readString();
            mShapeUrl = in.readString();
            mShapeCategory = in.readString();
            mShapeTag = in.readString();
            mShapeKeyword = in.readString();
            mShapeName = in.readString();
            mShapeId = in.readString();
            mId = in.readString();
        }

        @Override public int describeContents() {
            return 0;
        }

        /**
         * Mirrors the constructor's sequence; adding a field means adding it to both methods at
         * the same position, or every later value shifts by one.
         */
        @Override public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mShapeUpdated);
            dest.writeString(mShapeCreated);
            dest.writeString(mShapePremium);
            dest.writeString(mShapeWidth);
            dest.writeString(mShapeHeight);
            dest.writeString(mShapeActive);
            dest.writeString(mShapeThumbnailUrl);
            dest.writeString(mShapeSize);
            dest.writeString(mShapeUrl);
            dest.writeString(mShapeCategory);
            dest.writeString(mShapeTag);
            dest.writeString(mShapeKeyword);
            dest.writeString(mShapeName);
            dest.writeString(mShapeId);
            dest.writeString(mId);
        }

        public String getId() {
            return mId;
        }

        public String getShapeActive() {
            return mShapeActive;
        }

        public String getShapeCategory() {
            return mShapeCategory;
        }

        public String getShapeCreated() {
            return mShapeCreated;
        }

        public String getShapeHeight() {
            return mShapeHeight;
        }

        public String getShapeId() {
            return mShapeId;
        }

        public String getShapeKeyword() {
            return mShapeKeyword;
        }

        public String getShapeName() {
            return mShapeName;
        }

        /**
         * Returns the raw text; no boolean conversion happens here.
         */
        public String getShapePremium() {
            return mShapePremium;
        }

        public String getShapeSize() {
            return mShapeSize;
        }

        public String getShapeTag() {
            return mShapeTag;
        }

        public String getShapeThumbnailUrl() {
            return mShapeThumbnailUrl;
        }

        public String getShapeUpdated() {
            return mShapeUpdated;
        }

        public String getShapeUrl() {
            return mShapeUrl;
        }

        public String getShapeWidth() {
            return mShapeWidth;
        }

        public void setId(String str) {
            this.mId = str;
        }

        public void setShapeActive(String str) {
            this.mShapeActive = str;
        }

        public void setShapeCategory(String str) {
            this.mShapeCategory = str;
        }

        public void setShapeCreated(String str) {
            this.mShapeCreated = str;
        }

        public void setShapeHeight(String str) {
            this.mShapeHeight = str;
        }

        public void setShapeId(String str) {
            this.mShapeId = str;
        }

        public void setShapeKeyword(String str) {
            this.mShapeKeyword = str;
        }

        public void setShapeName(String str) {
            this.mShapeName = str;
        }

        public void setShapePremium(String str) {
            this.mShapePremium = str;
        }

        public void setShapeSize(String str) {
            this.mShapeSize = str;
        }

        public void setShapeTag(String str) {
            this.mShapeTag = str;
        }

        public void setShapeThumbnailUrl(String str) {
            this.mShapeThumbnailUrl = str;
        }

        public void setShapeUpdated(String str) {
            this.mShapeUpdated = str;
        }

        public void setShapeUrl(String str) {
            this.mShapeUrl = str;
        }

        public void setShapeWidth(String str) {
            this.mShapeWidth = str;
        }
    }
}
