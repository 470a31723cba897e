/*
 * Plain data holder with public mutable fields; StickerView.setComponentInfo copies its size,
 * margins, rotation and bitmap onto the view.
 */
package sticker;

import android.graphics.Bitmap;

/**
 * Where and how an image sticker is placed: left/top in the sticker layer, size in px, rotation in
 * degrees, its picture and the path it came from.
 */
public final class StickerComponentInfo {
    public int posX;
    public int posY;
    public int width;
    public int height;
    public float rotation;
    public Bitmap bitmap;
    public String imagePath;
    public String type;
}
