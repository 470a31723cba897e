/*
 * Holds an image sticker's child views, animations and gesture state as public fields that the
 * listeners in this package read and write directly. The gesture listener stores its centre, press
 * point and rotation offset here, and the close and flip listeners work on mainImage and the
 * animations. setComponentInfo needs RelativeLayout layout params and mainImage to be set
 * beforehand, because it casts the one and writes to the other. Border visibility toggles the
 * border and all four handles together.
 */
package sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.sticker2.TouchCallback;

import touch.TouchTarget;

/**
 * Image sticker: a picture with a border and four handles (close top-left, flip top-right, rotate
 * bottom-left, scale bottom-right). The editor builds the children and sets the fields.
 */
public final class StickerView extends RelativeLayout implements TouchTarget {
    /**
     * Finger distance from the centre at the start of a resize, in px; zero makes resize moves do
     * nothing.
     */
    public double baseScale;
    /**
     * Centre in screen coordinates, refreshed on every handle press.
     */
    public double centerX;
    public double centerY;
    public int touchMode;
    public int offsetX;
    public int offsetY;
    public int alphaValue;
    public int buttonSize;
    public int defaultWidth;
    public int defaultHeight;
    public PointF touchPoint;
    public float lastX;
    public float lastY;
    /**
     * Degrees added to the finger's angle while rotating, so the sticker keeps the angle it had at
     * the press.
     */
    public float initialRotation;
    public String colorType;
    /**
     * True while a scale or rotate handle is held.
     */
    public boolean isMoving;
    public boolean isEditable;
    /**
     * The close and gesture listeners cast this to the editor activity, so it must be that
     * activity or null.
     */
    public TouchCallback stickerListener;
    public Bitmap pendingBitmap;
    public Context context;
    public ImageView mainImage;
    public ImageView scaleButton;
    public ImageView borderImage;
    public ImageView flipButton;
    public ImageView rotateButton;
    public ImageView closeButton;
    public Animation scaleAnimation;
    public Animation zoomOutAnimation;
    public Animation zoomInAnimation;
    public StickerComponentInfo componentInfo;
    /**
     * Only recorded by setImgopacity; unlike setAlpvl, it changes nothing on screen.
     */
    public int imageOpacity = 255;
    /**
     * Holds the last value passed to setBorderVisibility, which getBorderVisbilty returns.
     */
    public boolean borderVisible = false;

    public StickerView(Context context) {
        super(context);
    }

    /**
     * Places the sticker at the info's position, size and rotation and shows its picture.
     */
    public final void setComponentInfo(StickerComponentInfo info) {
        this.componentInfo = info;
        // This cast throws unless the sticker already has RelativeLayout layout params.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        params.width = info.width;
        params.height = info.height;
        params.leftMargin = info.posX;
        params.topMargin = info.posY;
        setLayoutParams(params);
        setRotation(info.rotation);
        this.mainImage.setImageBitmap(info.bitmap);
    }

    /**
     * Showing plays the scale animation only when the border was hidden; hiding always applies.
     */
    @Override
    public final void setBorderVisibility(boolean visible) {
        this.borderVisible = visible;
        int visibility = visible ? View.VISIBLE : View.GONE;
        // Read before the visibility changes, so the animation plays only on a hidden-to-shown
        // change and not when an already shown border is shown again.
        boolean wasHidden = this.borderImage.getVisibility() != View.VISIBLE;
        this.borderImage.setVisibility(visibility);
        this.scaleButton.setVisibility(visibility);
        this.flipButton.setVisibility(visibility);
        this.rotateButton.setVisibility(visibility);
        this.closeButton.setVisibility(visibility);
        if (visible && wasHidden) {
            this.mainImage.startAnimation(this.scaleAnimation);
        }
    }

    public final boolean getBorderVisbilty() {
        return this.borderVisible;
    }

    /**
     * Alpha of the picture, 0..255.
     */
    public final void setAlpvl(int alpha) {
        this.alphaValue = alpha;
        // setImageAlpha takes 0 to 255, so 128 draws the picture about half transparent.
        this.mainImage.setImageAlpha(alpha);
    }

    public final void setImgopacity(int opacity) {
        this.imageOpacity = opacity;
    }

    public final int getImgopacity() {
        return this.imageOpacity;
    }

    /**
     * The picture as shown (after flips), or null when there is none.
     */
    public final Bitmap getMainImageBitmap() {
        Drawable drawable = this.mainImage.getDrawable();
        // Any other drawable, or none at all, gives null, which the flip handle takes as nothing
        // to flip.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        return null;
    }
}
