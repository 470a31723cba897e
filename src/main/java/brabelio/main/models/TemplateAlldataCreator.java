/*
 * Acts as the CREATOR of TemplateModel.Alldata, rebuilding an item through its Parcel constructor
 * and allocating typed arrays of the requested size.
 */
package brabelio.main.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class TemplateAlldataCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new TemplateModel.Alldata(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new TemplateModel.Alldata[i];
    }
}
