/*
 * Decodes and resizes bitmaps for the poster screens. decodeScaled opens the uri three times: once
 * for the size, once for a subsampled decode and once for the EXIF tag. It folds the scale and
 * rotation into one Matrix that a single createBitmap applies. scaleToFit derives a target size
 * case by case, and rotateByExif applies only the rotation to an already decoded file.
 */
package utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmap helpers of the poster screens: decoding a picked picture, fitting a bitmap into a box and
 * turning a camera picture upright by its EXIF orientation.
 */
public final class BitmapUtils {

    /**
     * Decodes the picture at uri so that its longer side fits the larger of width and height, and
     * turns it upright by its EXIF orientation.
     */
    public static Bitmap decodeScaled(Context context, Uri uri, float width, float height) throws IOException {
        // The bound is the larger box side. With a 1080 x 1920 box, the picture's longer side may
        // reach 1920 before any rotation is applied.
        int bound = (int) Math.max(width, height);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        InputStream in = context.getContentResolver().openInputStream(uri);
        BitmapFactory.decodeStream(in, null, bounds);
        in.close();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The largest power of two that keeps the longer side at or above the bound.
        int sample = 1;
        // Example: a 4000 px side with bound 1920. 4000/2 = 2000 ≥ 1920 gives sample 2, then
        // 4000/4 = 1000 < 1920 stops the loop, so about 2000 px are decoded.
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= bound) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        in = context.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
        in.close();
        Matrix matrix = new Matrix();
        // Subsampling only lands near the bound, so this scales down exactly, for example 2000 px
        // times 0.96 gives 1920. A picture already within the bound is not enlarged.
        if (bitmap.getWidth() > bound || bitmap.getHeight() > bound) {
            float scale = (float) bound / Math.max(bitmap.getWidth(), bitmap.getHeight());
            matrix.postScale(scale, scale);
        }
        in = context.getContentResolver().openInputStream(uri);
        // A picture without the orientation tag counts as normal and is not rotated.
        int orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        in.close();
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
            matrix.postRotate(90);
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
            matrix.postRotate(180);
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            matrix.postRotate(270);
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Scales the bitmap to fit inside width x height keeping its aspect ratio; null gives a blank
     * bitmap of that size.
     */
    public static Bitmap scaleToFit(Bitmap bitmap, int width, int height) {
        if (bitmap == null) {
            return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        float targetW = width;
        float targetH = height;
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        // ratio is width over height and ratioInverse is height over width. Each branch fixes one
        // target side, derives the other, and clamps to the box if the derived side overflows.
        float ratio = w / h;
        float ratioInverse = h / w;
        // Too wide: the width becomes the box width. Example: 2000 x 1000 into 1080 x 1920 gives
        // 1080 x 540.
        if (w > targetW) {
            targetH = targetW * ratioInverse;
            if (targetH > height) {
                targetH = height;
                targetW = targetH * ratio;
            }
        } else if (h > height) {
            targetH = height;
            targetW = targetH * ratio;
            if (targetW > width) {
                targetW = width;
                targetH = targetW * ratioInverse;
            }
        } else if (ratio > 0.75f) {
            targetH = targetW * ratioInverse;
            if (targetH > height) {
                targetH = height;
                targetW = targetH * ratio;
            }
        } else if (ratioInverse > 1.5f) {
            targetW = targetH * ratio;
            if (targetW > width) {
                targetW = width;
                targetH = targetW * ratioInverse;
            }
        } else {
            targetH = targetW * ratioInverse;
            if (targetH > height) {
                targetH = height;
                targetW = targetH * ratio;
            }
        }
        try {
            return Bitmap.createScaledBitmap(bitmap, (int) targetW, (int) targetH, false);
        } catch (Exception e) {
            return bitmap;
        }
    }

    /**
     * Turns the bitmap decoded from file upright by the file's EXIF orientation; a file without
     * that tag, or one that cannot be read, gives the bitmap back as it is.
     */
    public static Bitmap rotateByExif(Bitmap bitmap, File file) {
        int orientation;
        try {
            orientation = new ExifInterface(file.getAbsolutePath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            return bitmap;
        }
        int degrees;
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
            degrees = 90;
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
            degrees = 180;
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            degrees = 270;
        } else {
            // Normal and every other tag value, mirrored ones included, return the very same
            // bitmap object rather than a copy.
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
