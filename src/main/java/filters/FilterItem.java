package filters;

import android.graphics.Bitmap;

import app.bitmap.BitmapFilterChain;

/**
 * One row of the filter list: its preview, its name and the chain that makes it (null for the
 * unfiltered "Normal" row).
 */
public final class FilterItem {
    public Bitmap bitmap;
    public String name;
    public BitmapFilterChain bitmapChain;
}
