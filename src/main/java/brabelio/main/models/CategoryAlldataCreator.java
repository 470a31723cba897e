/*
 * Rebuilds CategoryTemplateModel.Alldata from a Parcel through its Parcel constructor and makes
 * typed arrays of it, serving as that class's CREATOR.
 */
package brabelio.main.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class CategoryAlldataCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new CategoryTemplateModel.Alldata(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new CategoryTemplateModel.Alldata[i];
    }
}
