/*
 * A Parcelable creator that rebuilds ShapeModel.Alldata entries from a Parcel and allocates typed
 * arrays of them; it is declared raw, so its results are returned as Object.
 */
package miritix.shapes;

import android.os.Parcel;
import android.os.Parcelable;

public final class ShapeAlldataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new ShapeModel.Alldata(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ShapeModel.Alldata[size];
    }
}
