/*
 * Static helpers for the poster screens: two tables of drawable resource ids, typefaces and
 * animations loaded from assets and anim resources, a string resource returned as a CharSequence,
 * and two bitmap routines. rtnrszbit rescales a bitmap already in memory to fit a target box while
 * keeping its aspect ratio. rtnbitfrmuri reads an image through the content resolver, subsamples
 * and scales it to a square limit, and rotates it by its EXIF tag. The instance form only keeps a
 * Context, and every other member is static.
 */
package gkds.skd.brabelio.classutils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import gkds.skd.brabelio.R;

import java.io.FileDescriptor;
import java.io.IOException;

/**
 *
 * this class is to send data for a specific view and operations
 */
public class DataProviderUtils {

    /**
     * Twenty texture drawables in order, addressed by index 0 to 19.
     */
    public static int[] txturarr = {R.drawable.postrbkgtextur1, R.drawable.postrbkgtextur2, R.drawable.postrbkgtextur3, R.drawable.postrbkgtextur4,
            R.drawable.postrbkgtextur5, R.drawable.postrbkgtextur6, R.drawable.postrbkgtextur7, R.drawable.postrbkgtextur8,
            R.drawable.postrbkgtextur9, R.drawable.postrbkgtextur10, R.drawable.postrbkgtextur11, R.drawable.postrbkgtextur12, R.drawable.postrbkgtextur13,
            R.drawable.postrbkgtextur14, R.drawable.postrbkgtextur15, R.drawable.postrbkgtextur16, R.drawable.postrbkgtextur17,
            R.drawable.postrbkgtextur18, R.drawable.postrbkgtextur19, R.drawable.postrbkgtextur20};

    /**
     * Thirty-six background drawables. The numbers in the names have gaps, so entries are picked
     * by index: index 2 is posterbkgimg4 and index 35 is posterbkgimg40.
     */
    public static int[] postrbkgarr = {R.drawable.posterbkgimg1, R.drawable.posterbkgimg2, R.drawable.posterbkgimg4, R.drawable.posterbkgimg5,
            R.drawable.posterbkgimg8, R.drawable.posterbkgimg9, R.drawable.posterbkgimg10, R.drawable.posterbkgimg11,
            R.drawable.posterbkgimg12, R.drawable.posterbkgimg13, R.drawable.posterbkgimg14, R.drawable.posterbkgimg15,
            R.drawable.posterbkgimg16, R.drawable.posterbkgimg17, R.drawable.posterbkgimg18, R.drawable.posterbkgimg19,
            R.drawable.posterbkgimg20, R.drawable.posterbkgimg21, R.drawable.posterbkgimg22, R.drawable.posterbkgimg23,
            R.drawable.posterbkgimg24, R.drawable.posterbkgimg25, R.drawable.posterbkgimg26, R.drawable.posterbkgimg27,
            R.drawable.posterbkgimg28, R.drawable.posterbkgimg29, R.drawable.posterbkgimg30, R.drawable.posterbkgimg31,
            R.drawable.posterbkgimg32, R.drawable.posterbkgimg34, R.drawable.posterbkgimg35, R.drawable.posterbkgimg36,
            R.drawable.posterbkgimg37, R.drawable.posterbkgimg38, R.drawable.posterbkgimg39, R.drawable.posterbkgimg40};

    public Context utilcontx;

    public DataProviderUtils(Context cntx) {
        utilcontx = cntx;
    }

    /**
     * Copies the string resource into a SpannableStringBuilder and returns all of it as a
     * CharSequence, with no spans set on it.
     */
    public static CharSequence rtnspnstrng(Context cntx, Typeface txtfc, int strnname) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        SpannableString blackSpannable = new SpannableString(cntx.getResources().getString(strnname));
        builder.append(blackSpannable);

        CharSequence outtxt = builder.subSequence(0, builder.length());

        return outtxt;
    }

    /**
     * Returns the source scaled to fit inside the target box with its aspect ratio kept. A null
     * source instead gets a blank ARGB_8888 bitmap of exactly the target size; that call sits
     * outside the try, so a zero or negative target size throws here.
     */
    public static Bitmap rtnrszbit(Bitmap originalbittorsz, int widthtroutptscale, int hetroutptscale) {
        if (originalbittorsz == null) {
            return Bitmap.createBitmap(widthtroutptscale, hetroutptscale, Bitmap.Config.ARGB_8888);
        }
        try {
            float hr = hetroutptscale;
            float wr = widthtroutptscale;

            float he = originalbittorsz.getHeight();
            float wd = originalbittorsz.getWidth();

            Log.i("testings", wr + "  " + hr + "  " + "and  " + wd + "  " + he);

            // rat1 is width over height and rat2 is its inverse. Each branch sizes one side to its
            // bound, derives the other side from a ratio, and clamps if that overshoots.
            float rat1 = wd / he;
            float rat2 = he / wd;

            // A source wider than the target is fitted by width first: 2000x1000 into 500x500
            // gives hr 250, so the result is 500x250.
            if (wd > wr) {
                hr = wr * rat2;
                Log.i("testings", "if (wd > wr) " + wr + "  " + hr);
                if (hr > hetroutptscale) {
                    hr = hetroutptscale;
                    wr = hr * rat1;
                    Log.i("testings", "  if (he > hr) " + wr + "  " + hr);
                } else {
                    Log.i("testings", " in else " + wr + "  " + hr);
                }


            } else if (he > hetroutptscale) {
                hr = hetroutptscale;
                wr = hr * rat1;
                Log.i("testings", "  if (he > hr) " + wr + "  " + hr);
                if (wr > widthtroutptscale) {
                    wr = widthtroutptscale;
                    hr = wr * rat2;
                } else {
                    Log.i("testings", " in else " + wr + "  " + hr);
                }


            } else if (rat1 > 0.75f) {

                hr = wr * rat2;
                if (hr > hetroutptscale) {
                    hr = hetroutptscale;
                    wr = hr * rat1;
                }

                Log.i("testings", " if (rat1 > .75f) ");

            } else if (rat2 > 1.5f) {

                wr = hr * rat1;
                if (wr > widthtroutptscale) {
                    wr = widthtroutptscale;
                    hr = wr * rat2;
                }

                Log.i("testings", " if (rat2 > 1.5f) ");
            } else {
                hr = wr * rat2;

                Log.i("testings", " in else ");

                if (hr > hetroutptscale) {
                    hr = hetroutptscale;
                    wr = hr * rat1;
                    Log.i("testings", "  if (he > hr) " + wr + "  " + hr);
                } else {
                    Log.i("testings", " in else " + wr + "  " + hr);
                }
            }

            // Float sizes are truncated, so 333.3 becomes 333. A size that truncates to zero makes
            // createScaledBitmap throw, and both catches then return the source unchanged.
            originalbittorsz = Bitmap.createScaledBitmap(originalbittorsz, (int) wr, (int) hr, false);

        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return originalbittorsz;
    }

    /**
     * Decodes the image at uri so that its longer side fits the larger of the two bounds, and
     * applies the EXIF rotation; returns null when it runs out of memory or the image cannot be decoded.
     */
    public static Bitmap rtnbitfrmuri(Context cntx, Uri uri, float scleupwdt, float scleupht) throws IOException {

        Bitmap bitmap=null;

        try {

            ParcelFileDescriptor parcelFileDescriptor =
                    cntx.getContentResolver().openFileDescriptor(uri, "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            BitmapFactory.Options outoptcmpr = new BitmapFactory.Options();
            // This bounds-only pass fills outWidth and outHeight without allocating pixels, which
            // gives the source size for choosing the sample size.
            outoptcmpr.inJustDecodeBounds = true;
            BitmapFactory.decodeFileDescriptor(fileDescriptor, null, outoptcmpr);

            BitmapFactory.Options smploptcmpr = new BitmapFactory.Options();
            // The larger of the two requested bounds becomes one limit for both sides, so 800 by
            // 600 allows up to 800 on either side.
            int widptallowbnds = (int) (scleupwdt > scleupht ? scleupwdt : scleupht);
            smploptcmpr.inSampleSize = PhotoUtils.nearsz(outoptcmpr.outWidth, outoptcmpr.outHeight, widptallowbnds);


            // This second pass applies the sample size from PhotoUtils.nearsz. BitmapFactory
            // returns null when the data cannot be decoded.
            bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, smploptcmpr);
            if (bitmap == null) {
                parcelFileDescriptor.close();
                return null;
            }

            Matrix matrix = new Matrix();
            // If a side is still above the limit, the matrix scale is the ratio of the
            // PhotoUtils.rtnsmpval sizes to the decoded sizes.
            if (bitmap.getWidth() > widptallowbnds || bitmap.getHeight() > widptallowbnds) {
                BitmapFactory.Options recmpopt = PhotoUtils.rtnsmpval(bitmap.getWidth(), bitmap.getHeight(), widptallowbnds);
                float dwloattmtcdbmbit = (float) recmpopt.outWidth / (float) bitmap.getWidth();
                float dhloattmtcdbmbt = (float) recmpopt.outHeight / (float) bitmap.getHeight();
                matrix.postScale(dwloattmtcdbmbit, dhloattmtcdbmbt);
            }
            String pathfrmuri = PhotoUtils.rtnpathfrmuri(uri, cntx);

            // Build.VERSION.SDK is the API level as a string, and the EXIF read runs only above
            // level 4.
            if (new Integer(Build.VERSION.SDK).intValue() > 4) {

                int rotateImage = ImageRotationUtils.getExifRotation(pathfrmuri);

                if (rotateImage != 0) {
                    // The rotation is posted after the scale, so it turns the already scaled
                    // image; a quarter turn swaps the output width and height.
                    matrix.postRotate(rotateImage);
                }
            }

            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

            parcelFileDescriptor.close();
            return bitmap;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }


    }

    /**
     * Builds a new Typeface from pstrmainfont.ttf in the activity's assets on every call.
     */
    public static Typeface setcustmtxstyl(Activity actvty) {
        Typeface headingtext = Typeface.createFromAsset(actvty.getAssets(), "pstrmainfont.ttf");
        return headingtext;
    }

    public static Typeface stkrfnt(Activity actvty,String utilsfntplnght) {
        Typeface sticfl = Typeface.createFromAsset(actvty.getAssets(), utilsfntplnght);
        return sticfl;
    }

    /**
     * this to set custom dialog header text
     * @param actvty to get asset manager or typeface cutom styles
     * @return tytpfce
     */
    public static Typeface sethdrtyfc(Activity actvty) {
        Typeface dialgheader = Typeface.createFromAsset(actvty.getAssets(), "pstrmainfont.ttf");
        return dialgheader;
    }

    /**
     * Each call inflates animressldup into a new Animation, so callers can start it on separate
     * views.
     */
    public static Animation sendupanimation(Activity actvty){
        Animation compnupanimtn= AnimationUtils.loadAnimation(actvty,R.anim.animressldup);
        return compnupanimtn;
    }

    public static Animation senddwnanimation(Activity actvty){
        Animation compndwnanimtn= AnimationUtils.loadAnimation(actvty,R.anim.animresslddown);
        return compndwnanimtn;
    }
}
