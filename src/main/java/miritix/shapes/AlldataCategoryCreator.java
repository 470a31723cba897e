/*
 * Rebuilds ShapeCategoryModel.Alldata objects from a Parcel through their Parcel constructor and
 * allocates arrays of them, serving as that class's CREATOR.
 */
package miritix.shapes;

import android.os.Parcel;
import android.os.Parcelable;

public final class AlldataCategoryCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ShapeCategoryModel.Alldata(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ShapeCategoryModel.Alldata[size];
    }
}
