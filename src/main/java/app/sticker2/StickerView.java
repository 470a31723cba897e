/*
 * Builds a movable text sticker as a RelativeLayout holding a background image, a border, a text
 * view and four corner handles. The close handle sits top-left, edit top-right, resize
 * bottom-right and rotate bottom-left. The handles are wired to the delete, edit and
 * StickerTouchListener classes, which read and write this view's public fields as shared drag
 * state. Styling setters either update child views directly or only store values for their
 * getters. Bitmap backgrounds are tiled to the box size, which the resize listener keeps current.
 */
package app.sticker2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import eldenex.bpmwI.bpmwnai.posteractivities.Editorpagescreen_activity;

import gkds.skd.brabelio.R;

import touch.TouchEventCallback;
import touch.TouchGestureDispatcher;
import touch.TouchHandler;
import touch.TouchTarget;

public final class StickerView extends RelativeLayout implements TouchTarget {
    public final Activity activity;
    public final StickerTextView textView;
    public final ImageView resizeHandle;
    public final ImageView borderView;
    public final ImageView bgImageView;
    public final ImageView closeHandle;
    public final ImageView editHandle;
    public final ImageView rotateHandle;

    /**
     * Size at the start of a resize, captured on touch down and used as the base for each move.
     */
    public int width;
    public int height;
    public int startX;
    public int startY;
    /**
     * Layout margins at touch down; resize moves shift them from these values.
     */
    public int startLeftMargin;
    public int startTopMargin;
    /**
     * Side of each handle, and also the size that a resized width or height must exceed.
     */
    public final int handleSize;
    /**
     * Size used to tile a bitmap background; it starts at 200 dp and follows the layout size after
     * resizes.
     */
    public int boxWidth;
    public int boxHeight;

    /**
     * Finger angle about the pivot, the offset added to it, and the view rotation at touch down,
     * all in degrees and written by the rotate listener.
     */
    public double rotation = 0.0D;
    public double rotationOffset = 0.0D;
    public double startRotation = 0.0D;

    /**
     * When non-null the background is a tiled bitmap and resizing retiles it; setBkgclr sets it
     * back to null.
     */
    public Bitmap bgBitmap;
    public int bkgColor = 0;

    public String text = "";

    public int textColor;
    public int textSelectColor;
    public int selectedFont;
    public int textOpacity;

    public int shadowColor;
    public int shadowValue;

    /**
     * Shadow colour and radius are kept together because setShadowLayer needs both; a radius of 0
     * means no shadow.
     */
    public int textShadowColor = 0;
    public int textShadowProgress = 0;

    public int bgColor;
    public int bgTexture;
    public int textTexture;
    public int bgOpacity;

    public final Animation showAnimation;
    public final Animation textChangeAnimation;
    public final Animation hideAnimation;

    public float pivotX = 0.0F;
    public float pivotY = 0.0F;
    public GestureDetector gestureDetector = null;
    public boolean borderVisible = false;
    public TouchCallback editorListener = null;

    /**
     * Converts dp to px with the system display density and truncates the result: at density 1.5,
     * 23 dp is 34.5 and becomes 34 px; at 2.0 it is 46 px.
     */
    public static int dpToPx(Context context, int dp) {
        context.getResources();
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int px = (int) (dp * metrics.density);
        return px;
    }

    public StickerView(Editorpagescreen_activity activity) {
        super(activity);

        StickerTouchListener scaleTouchListener = new StickerTouchListener(this, 0);
        StickerTouchListener rotateTouchListener = new StickerTouchListener(this, 1);

        textColor = Color.BLACK;
        textOpacity = 255;
        textSelectColor = Color.BLACK;
        selectedFont = 0;
        shadowColor = Color.BLACK;
        shadowValue = 5;
        bgTexture = -1;
        textTexture = -1;
        bgColor = 0;
        bgOpacity = 255;
        this.activity = activity;

        textView = new StickerTextView(this.activity);
        resizeHandle = new ImageView(this.activity);
        borderView = new ImageView(this.activity);
        bgImageView = new ImageView(this.activity);
        this.closeHandle = new ImageView(this.activity);
        this.editHandle = new ImageView(this.activity);
        this.rotateHandle = new ImageView(this.activity);
        // Handles are 23 dp square, and the sticker starts at 200 dp square.
        this.handleSize = dpToPx(this.activity, 23);
        boxWidth = dpToPx(this.activity, 200);
        boxHeight = dpToPx(this.activity, 200);

        resizeHandle.setImageResource(R.drawable.sticker_resize);
        bgImageView.setImageResource(0);
        this.closeHandle.setImageResource(R.drawable.sticker_close);
        this.editHandle.setImageResource(R.drawable.sticker_edit);
        this.rotateHandle.setImageResource(R.drawable.sticker_rotate);

        RelativeLayout.LayoutParams stickerParams = new RelativeLayout.LayoutParams(boxWidth, boxHeight);
        int width = this.handleSize;
        RelativeLayout.LayoutParams scaleParams1 = new RelativeLayout.LayoutParams(width, width);
        // Rules 11 and 10 align to the parent's right and top, while 12 is bottom and 9 is left,
        // which puts the handles in separate corners.
        scaleParams1.addRule(11);
        scaleParams1.addRule(10);
        scaleParams1.setMargins(5, 5, 5, 5);
        int scaleParams3 = this.handleSize;
        RelativeLayout.LayoutParams scaleParams4 = new RelativeLayout.LayoutParams(scaleParams3, scaleParams3);
        scaleParams4.addRule(12);
        scaleParams4.addRule(11);
        scaleParams4.setMargins(5, 5, 5, 5);
        int scaleParams6 = this.handleSize;
        RelativeLayout.LayoutParams scaleParams7 = new RelativeLayout.LayoutParams(scaleParams6, scaleParams6);
        scaleParams7.addRule(12);
        scaleParams7.addRule(9);
        scaleParams7.setMargins(5, 5, 5, 5);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(-1, -1);
        textParams.setMargins(10, 10, 10, 10);
        textParams.addRule(17);
        int lparams5 = this.handleSize;
        RelativeLayout.LayoutParams textParams2 = new RelativeLayout.LayoutParams(lparams5, lparams5);
        textParams2.addRule(10);
        textParams2.addRule(9);
        textParams2.setMargins(5, 5, 5, 5);
        RelativeLayout.LayoutParams borderParams = new RelativeLayout.LayoutParams(-1, -1);
        RelativeLayout.LayoutParams bgParams = new RelativeLayout.LayoutParams(-1, -1);

        setLayoutParams(stickerParams);
        setBackgroundResource(R.drawable.sticker_text_border);
        // Children are added back to front: background, border, text, then the handles. The
        // handles therefore draw above the text and receive touches first.
        addView(this.bgImageView);
        this.bgImageView.setLayoutParams(bgParams);
        this.bgImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(this.borderView);
        this.borderView.setLayoutParams(borderParams);
        this.borderView.setTag("border_iv");

        addView(this.textView);
        this.textView.setText(this.text);
        this.textView.setTextColor(this.textColor);
        this.textView.setTextSize(600.0f);
        this.textView.setLayoutParams(textParams);
        this.textView.setGravity(17);
        this.textView.setMinTextSize(10.0f);
        addView(this.closeHandle);
        this.closeHandle.setLayoutParams(textParams2);
        this.closeHandle.setOnClickListener(new StickerDeleteClickListener(this));
        addView(this.editHandle);
        this.editHandle.setLayoutParams(scaleParams1);
        this.editHandle.setOnClickListener(new StickerEditClickListener(this));
        addView(this.resizeHandle);
        this.resizeHandle.setLayoutParams(scaleParams4);
        this.resizeHandle.setTag("scale_iv");
        this.resizeHandle.setOnTouchListener(scaleTouchListener);
        addView(this.rotateHandle);
        this.rotateHandle.setLayoutParams(scaleParams7);
        this.rotateHandle.setOnTouchListener(rotateTouchListener);
        getRotation();

        // showAnimation plays when the border is shown, textChangeAnimation on each setText, and
        // hideAnimation on delete.
        this.showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.custextscleanimres);
        this.textChangeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.custextzomoutanimres);
        this.hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.custextzominanimres);
        gestureDetector = new GestureDetector(this.activity, new StickerGestureListener(this));

        // The touch handler is filled in field by field, with this view as both target and
        // listener and the gesture detector above attached. It becomes the sticker's own touch
        // listener, separate from the handle listeners.
        TouchHandler touchHandler = new TouchHandler();
        touchHandler.gestureDetector = null;
        touchHandler.enabled = false;
        touchHandler.listener = null;
        touchHandler.activePointerId = -1;
        touchHandler.gestureDispatcher = new TouchGestureDispatcher(new TouchEventCallback(touchHandler));
        touchHandler.target = this;
        touchHandler.enabled = true;
        touchHandler.listener = this;
        touchHandler.gestureDetector = gestureDetector;

        setOnTouchListener(touchHandler);
    }


    /**
     * Fills a new ARGB_8888 bitmap of the given size by repeating src from the top-left in both
     * directions. A 50×50 source on a 200×120 target gives four columns and two full rows plus a
     * cut one. A size of 0 makes createBitmap throw.
     */
    public static Bitmap tileBitmap(Bitmap src, int destWidth, int destHeight) {
        Rect dst = new Rect(0, 0, destWidth, destHeight);
        Paint paint = new Paint();
        Shader.TileMode tileMode = Shader.TileMode.REPEAT;
        BitmapShader bitmapShader = new BitmapShader(src, tileMode, tileMode);
        paint.setShader(bitmapShader);
        Bitmap bmp = Bitmap.createBitmap(destWidth, destHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawRect(dst, paint);
        return bmp;
    }


    public int getBgcolor() {
        return bgColor;
    }

    public int getBgopacity() {
        return bgOpacity;
    }

    public int getBgtexture() {
        return bgTexture;
    }

    public boolean getBorderVisibility() {
        return borderVisible;
    }

    public int getSelectedfont() {
        return selectedFont;
    }

    public int getShadowcolor() {
        return shadowColor;
    }


    public int getShadowvalue() {
        return shadowValue;
    }

    public String getText() {
        return textView.getText().toString();
    }

    public int getTextopacity() {
        return textOpacity;
    }

    public int getTextselectcolor() {
        return textSelectColor;
    }

    public int getTexttexture() {
        return textTexture;
    }

    /**
     * The bitmap and colour fields are set before tiling. If tiling throws or runs out of memory,
     * they already name the new bitmap while the image view keeps its previous content.
     */
    public void setBgDrawable(Bitmap bg) {
        try {
            this.bgBitmap = bg;
            this.bkgColor = 0;
            Bitmap tiledBitmap = tileBitmap(bg, this.boxWidth, this.boxHeight);
            this.bgImageView.setImageBitmap(tiledBitmap);
            this.bgImageView.setBackgroundColor(0);
        } catch (OutOfMemoryError | Exception ignored) {
        }
    }

    /**
     * This setter and the other plain setters below only store a value for its getter; none of
     * them changes a child view.
     */
    public void setBgcolor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setBgopacity(int bgOpacity) {
        this.bgOpacity = bgOpacity;
    }

    public void setBgtexture(int bgTexture) {
        this.bgTexture = bgTexture;
    }

    /**
     * Switches to a solid colour. Clearing bgBitmap stops the resize listener from retiling, and
     * removing the image lets the colour show.
     */
    public void setBkgclr(int color) {
        this.bgBitmap = null;
        this.bkgColor = color;
        this.bgImageView.setImageResource(0);
        this.bgImageView.setBackgroundColor(color);
    }

    /**
     * Takes a value from 0 to 255 and maps it to an alpha from 0 to 1: 128 gives about 0.5.
     */
    public void setBkgpla(int opacity) {
        this.bgImageView.setAlpha(opacity / 255.0F);
    }


    /**
     * Hiding always hides the border and every handle and removes the frame drawable. Showing acts
     * only when the border is not already VISIBLE, so repeated calls do not restart showAnimation.
     */
    public void setBorderVisibility(boolean show) {
        this.borderVisible = show;
        if (!show) {
            this.borderView.setVisibility(View.GONE);
            this.resizeHandle.setVisibility(View.GONE);
            this.closeHandle.setVisibility(View.GONE);
            this.editHandle.setVisibility(View.GONE);
            this.rotateHandle.setVisibility(View.GONE);
            this.setBackgroundResource(0);
        } else if (this.borderView.getVisibility() != 0) {
            this.borderView.setVisibility(View.VISIBLE);
            this.resizeHandle.setVisibility(View.VISIBLE);
            this.closeHandle.setVisibility(View.VISIBLE);
            this.editHandle.setVisibility(View.VISIBLE);
            this.rotateHandle.setVisibility(View.VISIBLE);
            this.setBackgroundResource(R.drawable.sticker_text_border);
            this.textView.startAnimation(this.showAnimation);
        }
    }

    public void setSelectedfont(int selectedFont) {
        this.selectedFont = selectedFont;
    }

    public void setShadowcolor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    public void setShadowvalue(int shadowValue) {
        this.shadowValue = shadowValue;
    }

    /**
     * Keeps the text field in step with the view and plays the text-change animation on every
     * call, even when the text is unchanged.
     */
    public void setText(String text) {
        this.textView.setText(text);
        this.text = text;
        this.textView.startAnimation(this.textChangeAnimation);
    }

    /**
     * Unlike setBkgpla, this takes a 0–100 scale: 50 gives alpha 0.5.
     */
    public void setTextAlpha(int alpha) {
        this.textView.setAlpha(alpha / 100.0F);
    }

    public void setTextColor(int color) {
        this.textView.setTextColor(color);
        this.textColor = color;
    }

    /**
     * Loads a typeface from the app's assets; if loading fails, the exception is swallowed and the
     * current typeface stays.
     */
    public void setTextFont(String assetPath) {
        try {
            Typeface typeface = Typeface.createFromAsset(this.activity.getAssets(), assetPath);
            this.textView.setTypeface(typeface);
        } catch (Exception ignored) {
        }
    }

    /**
     * Reapplies the shadow with the stored radius; while textShadowProgress is still 0, the colour
     * is stored but no shadow is drawn.
     */
    public void setTextShadowColor(int shadowColor) {
        this.textShadowColor = shadowColor;
        this.textView.setShadowLayer(this.textShadowProgress, 0.0F, 0.0F, shadowColor);
    }

    /**
     * The progress value is used directly as the blur radius, centred with no offset.
     */
    public void setTextShadowProg(int shadowProgress) {
        this.textShadowProgress = shadowProgress;
        this.textView.setShadowLayer(shadowProgress, 0.0F, 0.0F, this.textShadowColor);
    }

    public void setTextopacity(int textOpacity) {
        this.textOpacity = textOpacity;
    }

    public void setTextselectcolor(int textSelectColor) {
        this.textSelectColor = textSelectColor;
    }

    public void setTexttexture(int textTexture) {
        this.textTexture = textTexture;
    }
}
