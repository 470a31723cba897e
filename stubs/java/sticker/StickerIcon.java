// Stand-in for the sticker-view fork's BitmapStickerIcon (not served by any registry): an icon
// drawn at one corner of the selected sticker.
package sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class StickerIcon {
    public final Drawable drawable;
    public final int position;
    public IconEvent iconEvent;
    public float radius = 30f;
    public float x;
    public float y;

    public StickerIcon(Drawable drawable, int position) {
        this.drawable = drawable;
        this.position = position;
    }

    /**
     * Draws only the drawable; the library's icon first fills a circle of this radius behind it.
     */
    public void draw(Canvas canvas) {
        drawable.setBounds((int) (x - radius), (int) (y - radius), (int) (x + radius), (int) (y + radius));
        drawable.draw(canvas);
    }
}
