/*
 * Models a paged font listing: a list of Alldata font entries plus total page, current page,
 * message and error flag, filled by Gson from the SerializedName keys. Each Alldata holds sixteen
 * text fields describing one font, including its name, URLs, sizes and a premium value, all kept
 * as String even when they look numeric. Both levels implement Parcelable, so a listing or a
 * single entry can be placed in a Bundle. FontSearchFragment takes its rows from a parcelable list
 * argument, and FontSearchAdapter reads each entry's image URL, name and premium value to build
 * its grid cells.
 */
package gkds.skd.miritix.fontfamily;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import parcelers.ModelCreator;

@Keep
public class FontFamilyModel implements Parcelable {

    /**
     * Static CREATOR that Android needs to rebuild a FontFamilyModel from a Parcel, supplied by
     * ModelCreator.
     */
    public static final Creator<FontFamilyModel> CREATOR = new ModelCreator(0);
    @SerializedName("alldata")
    private List<Alldata> mAlldata;
    /**
     * The page counters are primitive ints, so they default to 0 when the JSON omits them.
     */
    @SerializedName("totalpage")
    private int mTotalpage;
    @SerializedName("currentpage")
    private int mCurrentpage;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("error")
    private boolean mError;

    /**
     * Mirrors writeToParcel step for step. A null list is written with length -1 and comes back as
     * null from createTypedArrayList.
     */
    public FontFamilyModel(Parcel in) {
        mAlldata = in.createTypedArrayList(Alldata.CREATOR);
        mTotalpage = in.readInt();
        mCurrentpage = in.readInt();
        mMessage = in.readString();
        // The error flag travels as one byte, 1 or 0, and any nonzero byte reads back as true.
        mError = in.readByte() != 0;
    }

    public List<Alldata> getAlldata() {
        // Returns the live list, not a copy, so changes made through it alter this model.
        return mAlldata;
    }
    public void setAlldata(List<Alldata> value) {
        mAlldata = value;
    }

    public int getTotalpage() {
        return mTotalpage;
    }
    public void setTotalpage(int value) {
        mTotalpage = value;
    }

    public int getCurrentpage() {
        return mCurrentpage;
    }
    public void setCurrentpage(int value) {
        mCurrentpage = value;
    }

    public String getMessage() {
        return mMessage;
    }
    public void setMessage(String value) {
        mMessage = value;
    }

    public boolean getError() {
        return mError;
    }
    public void setError(boolean value) {
        mError = value;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeTypedList writes the element count, then each entry through its own writeToParcel.
        parcel.writeTypedList(mAlldata);
        parcel.writeInt(mTotalpage);
        parcel.writeInt(mCurrentpage);
        parcel.writeString(mMessage);
        parcel.writeByte((byte) (mError ? 1 : 0));
    }

    @Keep
    public static class Alldata implements Parcelable {

        /**
         * The outer Parcel constructor's createTypedArrayList call uses this creator to rebuild
         * each entry.
         */
        public static final Creator<Alldata> CREATOR = new FontFamilyCreator();
        /**
         * Gson maps each snake_case key onto its field, and a key absent from the JSON leaves its
         * field null.
         */
        @SerializedName("font_created")
        private String mFontCreated;
        @SerializedName("font_updated")
        private String mFontUpdated;
        @SerializedName("font_category")
        private String mFontCategory;
        @SerializedName("font_premium")
        private String mFontPremium;
        /**
         * Width, height and size arrive as text, so callers must parse them and handle null or
         * non-numeric values.
         */
        @SerializedName("font_width")
        private String mFontWidth;
        @SerializedName("font_height")
        private String mFontHeight;
        @SerializedName("font_active")
        private String mFontActive;
        @SerializedName("font_thumbnail_url")
        private String mFontThumbnailUrl;
        @SerializedName("font_image_url")
        private String mFontImageUrl;
        @SerializedName("font_size")
        private String mFontSize;
        @SerializedName("font_url")
        private String mFontUrl;
        @SerializedName("font_tag")
        private String mFontTag;
        @SerializedName("font_keyword")
        private String mFontKeyword;
        @SerializedName("font_name")
        private String mFontName;
        @SerializedName("font_id")
        private String mFontId;
        @SerializedName("id")
        private String mId;

        /**
         * Reads updated before created, the reverse of declaration order, because writeToParcel
         * writes them that way. The sixteen reads must stay in step with the sixteen writes, or
         * every later field shifts by one.
         */
        public Alldata(Parcel in) {
            mFontUpdated = in.readString();
            mFontCreated = in.readString();
            mFontCategory = in.readString();
            mFontPremium = in.readString();
            mFontWidth = in.readString();
            mFontHeight = in.readString();
            mFontActive = in.readString();
            mFontThumbnailUrl = in.readString();
            mFontImageUrl = in.readString();
            mFontSize = in.readString();
            mFontUrl = in.readString();
            mFontTag = in.readString();
            mFontKeyword = in.readString();
            mFontName = in.readString();
            mFontId = in.readString();
            mId = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(mFontUpdated);
            parcel.writeString(mFontCreated);
            parcel.writeString(mFontCategory);
            parcel.writeString(mFontPremium);
            parcel.writeString(mFontWidth);
            parcel.writeString(mFontHeight);
            parcel.writeString(mFontActive);
            parcel.writeString(mFontThumbnailUrl);
            parcel.writeString(mFontImageUrl);
            parcel.writeString(mFontSize);
            parcel.writeString(mFontUrl);
            parcel.writeString(mFontTag);
            parcel.writeString(mFontKeyword);
            parcel.writeString(mFontName);
            parcel.writeString(mFontId);
            parcel.writeString(mId);
        }

        public String getFontCreated() {
            return mFontCreated;
        }
        public void setFontCreated(String value) {
            mFontCreated = value;
        }

        public String getFontUpdated() {
            return mFontUpdated;
        }
        public void setFontUpdated(String value) {
            mFontUpdated = value;
        }

        public String getFontCategory() {
            return mFontCategory;
        }
        public void setFontCategory(String value) {
            mFontCategory = value;
        }

        /**
         * FontSearchAdapter shows its premium badge only when this returns exactly "1".
         */
        public String getFontPremium() {
            return mFontPremium;
        }
        public void setFontPremium(String value) {
            mFontPremium = value;
        }

        public String getFontWidth() {
            return mFontWidth;
        }
        public void setFontWidth(String value) {
            mFontWidth = value;
        }

        public String getFontHeight() {
            return mFontHeight;
        }
        public void setFontHeight(String value) {
            mFontHeight = value;
        }

        public String getFontActive() {
            return mFontActive;
        }
        public void setFontActive(String value) {
            mFontActive = value;
        }

        public String getFontThumbnailUrl() {
            return mFontThumbnailUrl;
        }
        public void setFontThumbnailUrl(String value) {
            mFontThumbnailUrl = value;
        }

        /**
         * FontSearchAdapter loads this URL into each grid cell's thumbnail with Glide.
         */
        public String getFontImageUrl() {
            return mFontImageUrl;
        }
        public void setFontImageUrl(String value) {
            mFontImageUrl = value;
        }

        public String getFontSize() {
            return mFontSize;
        }
        public void setFontSize(String value) {
            mFontSize = value;
        }

        public String getFontUrl() {
            return mFontUrl;
        }
        public void setFontUrl(String value) {
            mFontUrl = value;
        }

        public String getFontTag() {
            return mFontTag;
        }
        public void setFontTag(String value) {
            mFontTag = value;
        }

        public String getFontKeyword() {
            return mFontKeyword;
        }
        public void setFontKeyword(String value) {
            mFontKeyword = value;
        }

        /**
         * Shown as the label under each thumbnail in FontSearchAdapter.
         */
        public String getFontName() {
            return mFontName;
        }
        public void setFontName(String value) {
            mFontName = value;
        }

        public String getFontId() {
            return mFontId;
        }
        public void setFontId(String value) {
            mFontId = value;
        }

        public String getId() {
            return mId;
        }
        public void setId(String value) {
            mId = value;
        }
    }
}
