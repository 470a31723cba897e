/*
 * Declares one transformation step that turns a bitmap into another bitmap.
 */
package app.bitmap;

import android.graphics.Bitmap;

public interface BitmapFilter
{
    Bitmap apply(Bitmap p0);
}
