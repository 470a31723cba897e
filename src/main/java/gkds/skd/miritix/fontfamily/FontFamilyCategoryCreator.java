/*
 * Parcelable creator that rebuilds FontFamilyCategoryModel.Alldata objects from a parcel and
 * allocates typed arrays of them.
 */
package gkds.skd.miritix.fontfamily;

import android.os.Parcel;
import android.os.Parcelable;

public final class FontFamilyCategoryCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new FontFamilyCategoryModel.Alldata(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new FontFamilyCategoryModel.Alldata[i];
    }
}
