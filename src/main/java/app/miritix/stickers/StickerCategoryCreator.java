/*
 * Rebuilds StickerCategoryModel.Alldata objects from a Parcel and allocates typed arrays of them
 * for unparcelling.
 */
package app.miritix.stickers;

import android.os.Parcel;
import android.os.Parcelable;

public final class StickerCategoryCreator implements Parcelable.Creator
{
public Object createFromParcel(Parcel in)
{
    return new StickerCategoryModel.Alldata(in);
}

public Object[] newArray(int size)
{
    return new StickerCategoryModel.Alldata[size];
}
}
