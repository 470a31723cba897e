/*
 * Wraps one loaded resource with a numeric kind tag so that size, class, retrieval and release are
 * all handled through one holder interface. Every method switches on type and casts data to match,
 * so the tag must agree with the stored object's real class, or a ClassCastException follows. Only
 * the animated kind holds state that needs releasing.
 */
package app.resource;

import util.PurchaseParams;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import engine.ResourceHolder;

// type selects the wrapped kind: 0 any object, 1 bitmap, 2 byte array, otherwise an animated drawable.
public class ResourceWrapper implements ResourceHolder {
    public final int type;
    public final Object data;

    /**
     * This constructor does no null check and does not verify that data fits type, so the caller
     * must pair them correctly.
     */
    public ResourceWrapper(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    /**
     * Always tags kind 0 and rejects null up front, because getResourceClass later calls
     * data.getClass() for this kind.
     */
    public ResourceWrapper(Object data) {
        this.type = 0;
        if (data == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.data = data;
    }

    public ResourceWrapper(byte[] bytes) {
        this.type = 2;
        if (bytes == null) {
            throw new NullPointerException("Argument must not be null");
        } else {
            this.data = bytes;
        }
    }

    @Override
    public final int getSize() {
        int type = this.type;
        Object data = this.data;
        // Kind 0 reports a nominal size of 1 whatever the object is. A byte array reports its
        // length. The animated case estimates one ARGB_8888 frame and doubles it: a 100x50
        // drawable at 4 bytes per pixel gives 4 * 5000 * 2 = 40000.
        switch (type) {
            case 0 -> {
                return 1;
            }
            case 1 -> {
                return PurchaseParams.getBitmapByteSize((Bitmap) data);
            }
            case 2 -> {
                return ((byte[]) data).length;
            }
            default -> {
                AnimatedImageDrawable animatedImageDrawable = (AnimatedImageDrawable) data;
                int intrinsicWidth = animatedImageDrawable.getIntrinsicWidth();
                return PurchaseParams.getBytesPerPixel(Bitmap.Config.ARGB_8888) * (animatedImageDrawable.getIntrinsicHeight() * intrinsicWidth) * 2;
            }

        }
    }

    @Override
    public Class getResourceClass() {
        switch (type) {

            // Kind 0 reports the runtime class of the wrapped object rather than a fixed type.
            case 0 -> { return data.getClass(); }

            case 1 -> { return Bitmap.class; }

            case 2 -> {
                return byte[].class;
            }
        }
        // Reached for every kind other than 0, 1 and 2, matching the animated-drawable default in
        // the other switches.
        return Drawable.class;
    }

    @Override
    public final void recycle() {
        int type = this.type;
        // Bitmaps, byte arrays and plain objects are left alone. The animated kind stops playback
        // and drops its animation callbacks.
        switch (type) {
            case 0:
            case 1:
            case 2:
                break;
            default:
                AnimatedImageDrawable animatedImageDrawable = (AnimatedImageDrawable) this.data;
                animatedImageDrawable.stop();
                animatedImageDrawable.clearAnimationCallbacks();
                break;
        }
    }

    @Override
    public final Object get() {
        int type;
        Object data;
        type = this.type;
        data = this.data;
        // Returns the stored object itself. The casts only check that it fits its kind and can
        // throw ClassCastException on a mismatch.
        switch (type) {
            case 0:
                return data;
            case 1:
                return (Bitmap) data;
            case 2:
                return (byte[]) data;
            default:
                return (AnimatedImageDrawable) data;
        }
    }
}
