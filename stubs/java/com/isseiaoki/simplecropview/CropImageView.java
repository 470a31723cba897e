// Stand-in for SimpleCropView's CropImageView (com.isseiaoki:simplecropview, not served by any
// registry): shows an image with a crop frame the user can move and resize (keeping the chosen
// ratio), rotates it, and loads, crops and saves in the background.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.isseiaoki.simplecropview.callback.CropCallback;
import com.isseiaoki.simplecropview.callback.LoadCallback;
import com.isseiaoki.simplecropview.callback.SaveCallback;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CropImageView extends ImageView {

    public enum CropMode {
        FIT_IMAGE, RATIO_4_3, RATIO_3_4, SQUARE, RATIO_16_9, RATIO_9_16, FREE, CUSTOM, CIRCLE, CIRCLE_SQUARE
    }

    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_M90D(-90);

        public final int value;

        RotateDegrees(int value) {
            this.value = value;
        }
    }

    /** What save() writes, in which format. */
    public class SaveRequest {
        private final Bitmap image;
        private Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;

        SaveRequest(Bitmap image) {
            this.image = image;
        }

        public SaveRequest compressFormat(Bitmap.CompressFormat format) {
            this.format = format;
            return this;
        }

        public void execute(Uri saveUri, SaveCallback callback) {
            executor.submit(() -> {
                try (OutputStream out = getContext().getContentResolver().openOutputStream(saveUri)) {
                    image.compress(format, 100, out);
                    mainHandler.post(() -> callback.onSuccess(saveUri));
                } catch (Exception e) {
                    mainHandler.post(() -> callback.onError(e));
                }
            });
        }
    }

    private static final int MAX_SIZE = 2048;
    private static final float HANDLE = 48f;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint overlayPaint = new Paint();
    private Bitmap source;
    private Uri sourceUri;
    private CropMode cropMode = CropMode.FREE;
    private float ratioX = 1f;
    private float ratioY = 1f;
    private float initialFrameScale = 1f;
    // The crop frame in view coordinates; the image is drawn fit-centre into imageRect.
    private final RectF frame = new RectF();
    private final RectF imageRect = new RectF();
    private float lastX;
    private float lastY;
    private int touchCorner = -1;
    private boolean touchMove;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3f);
        framePaint.setColor(Color.WHITE);
        overlayPaint.setColor(0xAA000000);
    }

    /**
     * Ignored here; the real view logs and draws debug information while this is on.
     */
    public void setDebug(boolean debug) {
    }

    public void setInitialFrameScale(float scale) {
        initialFrameScale = scale <= 0f ? 1f : Math.min(1f, scale);
    }

    public Uri getSourceUri() {
        return sourceUri;
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        switch (mode) {
            case RATIO_4_3: setRatio(4, 3); break;
            case RATIO_3_4: setRatio(3, 4); break;
            case RATIO_16_9: setRatio(16, 9); break;
            case RATIO_9_16: setRatio(9, 16); break;
            case SQUARE:
            case CIRCLE:
            case CIRCLE_SQUARE: setRatio(1, 1); break;
            case FIT_IMAGE: if (source != null) setRatio(source.getWidth(), source.getHeight()); break;
            default: break;
        }
        resetFrame();
    }

    public void setCustomRatio(int x, int y) {
        cropMode = CropMode.CUSTOM;
        setRatio(Math.max(1, x), Math.max(1, y));
        resetFrame();
    }

    private void setRatio(float x, float y) {
        ratioX = x;
        ratioY = y;
    }

    private boolean fixedRatio() {
        return cropMode != CropMode.FREE;
    }

    public void rotateImage(RotateDegrees degrees) {
        if (source == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees.value);
        source = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        setImageBitmap(source);
        if (cropMode == CropMode.FIT_IMAGE) {
            setRatio(source.getWidth(), source.getHeight());
        }
        post(this::resetFrame);
    }

    /** The crop frame in the (rotated) image's pixels. */
    public RectF getActualCropRect() {
        if (source == null || imageRect.width() == 0) {
            return new RectF();
        }
        float scale = source.getWidth() / imageRect.width();
        return new RectF((frame.left - imageRect.left) * scale, (frame.top - imageRect.top) * scale,
                (frame.right - imageRect.left) * scale, (frame.bottom - imageRect.top) * scale);
    }

    /** Decodes the image (at most 2048 px a side) off the UI thread and shows it. */
    public void loadAsync(Uri uri, boolean useThumbnail, RectF initialFrameRect, LoadCallback callback) {
        // useThumbnail and initialFrameRect are ignored, so the frame always starts centred; the
        // real view can start from the given frame rectangle.
        sourceUri = uri;
        executor.submit(() -> {
            try {
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                    BitmapFactory.decodeStream(in, null, bounds);
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 1;
                while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIZE) {
                    options.inSampleSize *= 2;
                }
                Bitmap bitmap;
                try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                    bitmap = BitmapFactory.decodeStream(in, null, options);
                }
                if (bitmap == null) {
                    throw new IllegalStateException("cannot decode " + uri);
                }
                mainHandler.post(() -> {
                    source = bitmap;
                    setImageBitmap(bitmap);
                    if (cropMode == CropMode.FIT_IMAGE) {
                        setRatio(bitmap.getWidth(), bitmap.getHeight());
                    }
                    post(this::resetFrame);
                    callback.onSuccess();
                });
            } catch (Exception e) {
                mainHandler.post(() -> callback.onError(e));
            }
        });
    }

    /** Cuts the frame out of the image off the UI thread (a circle for the circle modes). */
    public void cropAsync(Uri uri, CropCallback callback) {
        if (source == null) {
            callback.onError(new IllegalStateException("no image"));
            return;
        }
        // The uri is ignored and the crop is cut from the bitmap in memory, already shrunk to at
        // most 2048 px a side; the real view decodes the region from the source at full size.
        RectF rect = getActualCropRect();
        Bitmap image = source;
        // CIRCLE_SQUARE also gives a round result here, while the real view shows a circle guide
        // for it but crops a square.
        boolean circle = cropMode == CropMode.CIRCLE || cropMode == CropMode.CIRCLE_SQUARE;
        executor.submit(() -> {
            try {
                int left = Math.max(0, Math.round(rect.left));
                int top = Math.max(0, Math.round(rect.top));
                int width = Math.max(1, Math.min(image.getWidth() - left, Math.round(rect.width())));
                int height = Math.max(1, Math.min(image.getHeight() - top, Math.round(rect.height())));
                Bitmap cropped = Bitmap.createBitmap(image, left, top, width, height);
                if (circle) {
                    Bitmap round = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(round);
                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    canvas.drawOval(new RectF(0, 0, width, height), paint);
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    canvas.drawBitmap(cropped, 0, 0, paint);
                    cropped = round;
                }
                Bitmap result = cropped;
                mainHandler.post(() -> callback.onSuccess(result));
            } catch (Exception e) {
                mainHandler.post(() -> callback.onError(e));
            }
        });
    }

    public SaveRequest save(Bitmap image) {
        return new SaveRequest(image);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetFrame();
    }

    // The largest frame of the ratio inside the shown image, scaled by the initial frame scale.
    private void resetFrame() {
        if (source == null || getWidth() == 0) {
            return;
        }
        float scale = Math.min((float) getWidth() / source.getWidth(), (float) getHeight() / source.getHeight());
        float w = source.getWidth() * scale;
        float h = source.getHeight() * scale;
        imageRect.set((getWidth() - w) / 2f, (getHeight() - h) / 2f, (getWidth() + w) / 2f, (getHeight() + h) / 2f);
        float fw = w;
        float fh = h;
        if (fixedRatio()) {
            if (w / h > ratioX / ratioY) {
                fw = h * ratioX / ratioY;
            } else {
                fh = w * ratioY / ratioX;
            }
        }
        fw *= initialFrameScale;
        fh *= initialFrameScale;
        frame.set(imageRect.centerX() - fw / 2f, imageRect.centerY() - fh / 2f, imageRect.centerX() + fw / 2f, imageRect.centerY() + fh / 2f);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (source == null) {
            return;
        }
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(imageRect, Path.Direction.CW);
        if (cropMode == CropMode.CIRCLE || cropMode == CropMode.CIRCLE_SQUARE) {
            outside.addOval(frame, Path.Direction.CW);
        } else {
            outside.addRect(frame, Path.Direction.CW);
        }
        canvas.drawPath(outside, overlayPaint);
        // Only the frame outline is drawn; the real view also draws corner handles and guide
        // lines.
        canvas.drawRect(frame, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (source == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                touchCorner = corner(x, y);
                touchMove = touchCorner < 0 && frame.contains(x, y);
                return touchCorner >= 0 || touchMove;
            case MotionEvent.ACTION_MOVE:
                if (touchMove) {
                    moveFrame(x - lastX, y - lastY);
                } else if (touchCorner >= 0) {
                    resizeFrame(x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                touchCorner = -1;
                touchMove = false;
                return true;
        }
    }

    // 0 left-top, 1 right-top, 2 left-bottom, 3 right-bottom, -1 none.
    private int corner(float x, float y) {
        float[][] corners = {{frame.left, frame.top}, {frame.right, frame.top}, {frame.left, frame.bottom}, {frame.right, frame.bottom}};
        for (int i = 0; i < 4; i++) {
            if (Math.hypot(x - corners[i][0], y - corners[i][1]) <= HANDLE) {
                return i;
            }
        }
        return -1;
    }

    private void moveFrame(float dx, float dy) {
        dx = Math.max(imageRect.left - frame.left, Math.min(imageRect.right - frame.right, dx));
        dy = Math.max(imageRect.top - frame.top, Math.min(imageRect.bottom - frame.bottom, dy));
        frame.offset(dx, dy);
    }

    // The corner opposite the dragged one stays put; a fixed ratio follows the drag's width.
    private void resizeFrame(float x, float y) {
        float ax = touchCorner == 0 || touchCorner == 2 ? frame.right : frame.left;
        float ay = touchCorner == 0 || touchCorner == 1 ? frame.bottom : frame.top;
        x = Math.max(imageRect.left, Math.min(imageRect.right, x));
        y = Math.max(imageRect.top, Math.min(imageRect.bottom, y));
        float w = Math.max(HANDLE, Math.abs(x - ax));
        float h = Math.max(HANDLE, Math.abs(y - ay));
        if (fixedRatio()) {
            h = w * ratioY / ratioX;
            float maxH = y < ay ? ay - imageRect.top : imageRect.bottom - ay;
            if (h > maxH) {
                h = maxH;
                w = h * ratioX / ratioY;
            }
        }
        float left = x < ax ? ax - w : ax;
        float top = y < ay ? ay - h : ay;
        frame.set(left, top, left + w, top + h);
    }
}
