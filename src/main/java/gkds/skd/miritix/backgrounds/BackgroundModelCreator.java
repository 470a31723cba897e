/*
 * Rebuilds background entries from a Parcel through the parcel constructor of
 * BackgroundModel.Alldata, and allocates typed arrays of them.
 */
package gkds.skd.miritix.backgrounds;

import android.os.Parcel;
import android.os.Parcelable;

public final class BackgroundModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new BackgroundModel.Alldata(parcel);
    }

    @Override
    public final Object[] newArray(int i10) {
        return new BackgroundModel.Alldata[i10];
    }
}
