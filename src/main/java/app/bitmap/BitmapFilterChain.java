/*
 * Passes a bitmap through filters in the order addFilter added them, each filter's output becoming
 * the next one's input; the optional name is only stored.
 */
package app.bitmap;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Iterator;

public final class BitmapFilterChain
{
    public final ArrayList filters = new ArrayList();
    public String name;
    
    public BitmapFilterChain() {
    }
    
    public BitmapFilterChain(final String name) {
        this.name = name;
    }
    
    public final void addFilter(final BitmapFilter obj) {
        filters.add(obj);
    }
    
    /**
     * A null input is returned unchanged without running any filter. On OutOfMemoryError a filter
     * gets one retry after a GC request; if that also fails, the filter is skipped and the
     * previous bitmap is passed on.
     */
    public final Bitmap apply(Bitmap obj) {
        if (obj != null) {
            final Iterator<BitmapFilter> iterator = filters.iterator();
            while (iterator.hasNext()) {
                final BitmapFilter bitmapFilter = iterator.next();
                try {
                    obj = bitmapFilter.apply(obj);
                }
                catch (OutOfMemoryError error) {
                    // Free memory and retry the filter once
                    System.gc();
                    try {
                        obj = bitmapFilter.apply(obj);
                    }
                    catch (OutOfMemoryError error2) {
                        continue;
                    }
                }
            }
        }
        return obj;
    }
}
