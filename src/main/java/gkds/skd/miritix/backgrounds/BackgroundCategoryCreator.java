/*
 * Rebuilds category entries from a Parcel through the parcel constructor of
 * BackgroundCategoryModel.Alldata, and allocates typed arrays of them.
 */
package gkds.skd.miritix.backgrounds;

import android.os.Parcel;
import android.os.Parcelable;

public final class BackgroundCategoryCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new BackgroundCategoryModel.Alldata(parcel);
    }

    @Override
    public final Object[] newArray(int i10) {
        return new BackgroundCategoryModel.Alldata[i10];
    }
}
