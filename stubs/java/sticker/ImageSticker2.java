// Stand-in for the sticker-view fork's DrawableSticker (not served by any registry): an image or
// SVG-rendered sticker drawn at its drawable's size.
package sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class ImageSticker2 extends StickerItem {
    public Drawable drawable;
    // True for stickers rendered from an SVG shape, false for bitmap images.
    public boolean isSvg;
    // File name of the sticker's image inside the template's Full_Images folder.
    public String fileName;
    private int alpha = 255;

    public ImageSticker2(Drawable drawable, boolean isSvg, String fileName) {
        this.drawable = drawable;
        this.isSvg = isSvg;
        this.fileName = fileName;
        drawable.setBounds(0, 0, getWidth(), getHeight());
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.setAlpha(alpha);
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
        drawable.setAlpha(alpha);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
        canvas.restore();
    }
}
