/*
 * Runs one of three jobs on AsyncTask's worker thread, and mode picks the branch in every
 * callback. onPreExecute shows a non-cancelable progress dialog for modes 1 and 2 and stores it in
 * target. doInBackground does the work from source, or in mode 2 from the path passed to execute.
 * onPostExecute then either hands a parsed result to the ParseListener held in target (mode 0) or
 * dismisses the dialog. Because target serves as both listener and dialog, a mode 0 task needs its
 * listener set through the SvgParser constructor; no dialog replaces it.
 */
package svg.text;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import gkds.skd.brabelio.R;
import app.brabelio.main.activities.PreviewActivity;

import app.bitmap.BitmapFilterChain;
import helpers.ParcelUtils;
import app.editor.actions.SavePosterTask;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import tasks.ActionRunnable;
import poster.editor.panels.BgImageFragment;
import effects.BrightnessFilter;
import effects.GrayscaleEffect;
import effects.ContrastFilter;
import effects.SaturationFilter;
import effects.CurveEffect;
import effects.VignetteEffect;
import filters.FilterItem;
import curve.CurvePoint;

import java.io.FileInputStream;
import java.util.ArrayList;

/**
 Runs one of three background jobs chosen by {@code mode}: 0 parses an SVG file,
 1 builds the filter previews of a background image, 2 extracts the poster data. */
public final class LoadBgTask extends AsyncTask<Object, Object, Object> {
  /**
   * Branch selector read by all three callbacks. onPreExecute matches 1 and 2 exactly, while
   * doInBackground and onPostExecute send every value other than 0 and 1 to the archive branch.
   */
  public int  mode;
  /**
   * Input whose type depends on mode: a FileSource for 0, a BgImageFragment for 1, a
   * PreviewActivity for 2. Each branch casts it unchecked, so a mismatch throws
   * ClassCastException.
   */
  public final Object source;
  /**
   * Either the ParseListener for mode 0, or the ProgressDialog that onPreExecute creates for modes
   * 1 and 2 and onPostExecute dismisses.
   */
  public Object target;
  
  /**
   * Generic constructor that leaves target null, so a mode 0 task built here needs target set
   * before a non-null result reaches onPostExecute.
   */
  public LoadBgTask(final int mode, final Object source) {
    super();
    this.mode = mode;
    this.source = source;
  }
  
  @Override
  public final Object doInBackground(final Object[] params) {
    switch (mode) {
      case 0: {
        // Mode 0 stores the opened stream on the FileSource before parsing, so the parser can use
        // it both as the stream argument and as a field of the source.
        final FileSource fileSource = (FileSource) source;
        FileInputStream fis = null;
        try {
          fis = new FileInputStream(fileSource.file);
          fileSource.stream = fis;
          return SvgParser.parse(fileSource, fis);
        }
        catch (Exception exception) {
          Log.e("check", "error :: " + exception.getMessage());
          return null;
        } finally {
          if (fis != null) {
            try {
              fis.close();
              fileSource.stream.close();
            }
            catch (Exception exception) {
              StringBuilder stringBuilder = new StringBuilder("error2 :: ");
              Log.e("check", stringBuilder.append(exception.getMessage()).toString());
              return null;
            }
          }
        }
      }
      case 1: {
        // Mode 1 runs on the worker thread but fills the fragment's filterItems and filterBitmaps
        // lists. With no background bitmap it leaves them untouched and returns null.
        final BgImageFragment fragment = (BgImageFragment) source;
        final Bitmap bgBitmap = fragment.bgBitmap;
        if (bgBitmap != null) {
          new ArrayList<>();
          new ArrayList<>();
          // Both lists are cleared first, so running the task again replaces the previous previews
          // instead of appending to them.
          fragment.filterItems.clear();
          fragment.filterBitmaps.clear();
          
          // The unfiltered entry keeps the full-size bitmap and has no chain. It is added first,
          // so it leads the preview list.
          FilterItem normalItem = new FilterItem();
          normalItem.bitmap = bgBitmap;
          normalItem.name   = fragment.requireContext().getString(R.string.filter_normal);
          fragment.filterItems.add(normalItem);
          FragmentActivity activity = fragment.getActivity();
          ArrayList<BitmapFilterChain> arrayList = new ArrayList<>();
          
          // The chains are added to arrayList in the order they later appear as previews. Every
          // curve array starts at (0,0) and ends at (255,255). CurveEffect always receives four
          // arrays, with null in any slot a chain leaves unset.
          CurvePoint[] rgbCurve = { new CurvePoint(0.0f, 0.0f), new CurvePoint(80.0f, 43.0f), new CurvePoint(149.0f, 102.0f), new CurvePoint(201.0f, 173.0f), new CurvePoint(255.0f, 255.0f) };
          CurvePoint[] redCurve = { new CurvePoint(0.0f, 0.0f), new CurvePoint(125.0f, 147.0f), new CurvePoint(177.0f, 199.0f), new CurvePoint(213.0f, 228.0f), new CurvePoint(255.0f, 255.0f) };
          CurvePoint[] greenCurve = { new CurvePoint(0.0f, 0.0f), new CurvePoint(57.0f, 76.0f), new CurvePoint(103.0f, 130.0f), new CurvePoint(167.0f, 192.0f), new CurvePoint(211.0f, 229.0f), new CurvePoint(255.0f, 255.0f) };
          CurvePoint[] blueCurve = { new CurvePoint(0.0f, 0.0f), new CurvePoint(38.0f, 62.0f), new CurvePoint(75.0f, 112.0f), new CurvePoint(116.0f, 158.0f), new CurvePoint(171.0f, 204.0f), new CurvePoint(212.0f, 233.0f), new CurvePoint(255.0f, 255.0f) };
          
          // Some chains get their name through the constructor and others through the name field
          // afterwards. Either way, the loop below copies chain.name into each preview's label, so
          // every chain must have one.
          BitmapFilterChain bitmapFilterChain = new BitmapFilterChain();
          bitmapFilterChain.name = activity.getString(R.string.struck);
          bitmapFilterChain.addFilter(new CurveEffect(rgbCurve, redCurve, greenCurve, blueCurve));
          arrayList.add(bitmapFilterChain);
          
          CurvePoint[] redCurve2 = { new CurvePoint(0.0f, 0.0f), new CurvePoint(56.0f, 68.0f), new CurvePoint(196.0f, 206.0f), new CurvePoint(255.0f, 255.0f) };
          CurvePoint[] greenCurve2 = { new CurvePoint(0.0f, 0.0f), new CurvePoint(46.0f, 77.0f), new CurvePoint(160.0f, 200.0f), new CurvePoint(255.0f, 255.0f) };
          CurvePoint[] blueCurve2 = { new CurvePoint(0.0f, 0.0f), new CurvePoint(33.0f, 86.0f), new CurvePoint(126.0f, 220.0f), new CurvePoint(255.0f, 255.0f) };
          
          BitmapFilterChain bitmapFilterChain2 = new BitmapFilterChain(activity.getString(R.string.clarendon));
          bitmapFilterChain2.addFilter(new ContrastFilter(1.5f));
          bitmapFilterChain2.addFilter(new BrightnessFilter(-10));
          bitmapFilterChain2.addFilter(new CurveEffect(null, redCurve2, greenCurve2, blueCurve2));
          arrayList.add(bitmapFilterChain2);
          
          BitmapFilterChain bitmapFilterChain3 = new BitmapFilterChain(activity.getString(R.string.oldman));
          bitmapFilterChain3.addFilter(new BrightnessFilter(30));
          bitmapFilterChain3.addFilter(new SaturationFilter(0.8f));
          bitmapFilterChain3.addFilter(new ContrastFilter(1.3f));
          bitmapFilterChain3.addFilter(new VignetteEffect(activity, 100));
          bitmapFilterChain3.addFilter(new GrayscaleEffect());
          arrayList.add(bitmapFilterChain3);
          
          BitmapFilterChain bitmapFilterChain4 = new BitmapFilterChain(activity.getString(R.string.mars));
          bitmapFilterChain4.addFilter(new ContrastFilter(1.5f));
          bitmapFilterChain4.addFilter(new BrightnessFilter(10));
          arrayList.add(bitmapFilterChain4);
          
          CurvePoint[] blueCurve3 = { new CurvePoint(0.0f, 0.0f), new CurvePoint(39.0f, 70.0f), new CurvePoint(150.0f, 200.0f), new CurvePoint(255.0f, 255.0f) };
          CurvePoint[] redCurve3 = { new CurvePoint(0.0f, 0.0f), new CurvePoint(45.0f, 64.0f), new CurvePoint(170.0f, 190.0f), new CurvePoint(255.0f, 255.0f) };
          
          BitmapFilterChain bitmapFilterChain5 = new BitmapFilterChain(activity.getString(R.string.rise));
          bitmapFilterChain5.addFilter(new ContrastFilter(1.9f));
          bitmapFilterChain5.addFilter(new BrightnessFilter(60));
          bitmapFilterChain5.addFilter(new VignetteEffect(activity, 200));
          bitmapFilterChain5.addFilter(new CurveEffect(null, redCurve3, null, blueCurve3));
          arrayList.add(bitmapFilterChain5);
          
          CurvePoint[] blueCurve4 = { new CurvePoint(0.0f, 0.0f), new CurvePoint(39.0f, 70.0f), new CurvePoint(150.0f, 200.0f), new CurvePoint(255.0f, 255.0f) };
          CurvePoint[] redCurve4 = { new CurvePoint(0.0f, 0.0f), new CurvePoint(45.0f, 64.0f), new CurvePoint(170.0f, 190.0f), new CurvePoint(255.0f, 255.0f) };
          
          BitmapFilterChain bitmapFilterChain6 = new BitmapFilterChain(activity.getString(R.string.april));
          bitmapFilterChain6.addFilter(new ContrastFilter(1.5f));
          bitmapFilterChain6.addFilter(new BrightnessFilter(5));
          bitmapFilterChain6.addFilter(new VignetteEffect(activity, 150));
          bitmapFilterChain6.addFilter(new CurveEffect(null, redCurve4, null, blueCurve4));
          arrayList.add(bitmapFilterChain6);
          
          CurvePoint[] blueCurve5 = { new CurvePoint(0.0f, 0.0f), new CurvePoint(11.0f, 40.0f), new CurvePoint(36.0f, 99.0f), new CurvePoint(86.0f, 151.0f), new CurvePoint(167.0f, 209.0f), new CurvePoint(255.0f, 255.0f) };
          
          BitmapFilterChain bitmapFilterChain7 = new BitmapFilterChain(activity.getString(R.string.amazon));
          bitmapFilterChain7.addFilter(new ContrastFilter(1.2f));
          bitmapFilterChain7.addFilter(new CurveEffect(null, null, null, blueCurve5));
          arrayList.add(bitmapFilterChain7);
          
          CurvePoint[] rgbCurve2 = { new CurvePoint(0.0f, 0.0f), new CurvePoint(34.0f, 6.0f), new CurvePoint(69.0f, 23.0f), new CurvePoint(100.0f, 58.0f), new CurvePoint(150.0f, 154.0f), new CurvePoint(176.0f, 196.0f), new CurvePoint(207.0f, 233.0f), new CurvePoint(255.0f, 255.0f) };
          BitmapFilterChain bitmapFilterChain8 = new BitmapFilterChain();
          bitmapFilterChain8.name = activity.getString(R.string.starlit);
          bitmapFilterChain8.addFilter(new CurveEffect(rgbCurve2, null, null, null));
          arrayList.add(bitmapFilterChain8);
          
          CurvePoint[] rgbCurve3 = { new CurvePoint(0.0f, 0.0f), new CurvePoint(174.0f, 109.0f), new CurvePoint(255.0f, 255.0f) };
          CurvePoint[] redCurve5 = { new CurvePoint(0.0f, 0.0f), new CurvePoint(70.0f, 114.0f), new CurvePoint(157.0f, 145.0f), new CurvePoint(255.0f, 255.0f) };
          
          CurvePoint[] greenCurve3 = { new CurvePoint(0.0f, 0.0f), new CurvePoint(109.0f, 138.0f), new CurvePoint(255.0f, 255.0f) };
          CurvePoint[] blueCurve6 = { new CurvePoint(0.0f, 0.0f), new CurvePoint(113.0f, 152.0f), new CurvePoint(255.0f, 255.0f) };
          BitmapFilterChain bitmapFilterChain9 = new BitmapFilterChain();
          bitmapFilterChain9.name = activity.getString(R.string.whisper);
          bitmapFilterChain9.addFilter(new ContrastFilter(1.5f));
          bitmapFilterChain9.addFilter(new CurveEffect(rgbCurve3, redCurve5, greenCurve3, blueCurve6));
          arrayList.add(bitmapFilterChain9);
          
          CurvePoint[] blueCurve7 = { new CurvePoint(0.0f, 0.0f), new CurvePoint(165.0f, 114.0f), new CurvePoint(255.0f, 255.0f) };
          BitmapFilterChain bitmapFilterChain10 = new BitmapFilterChain();
          bitmapFilterChain10.name = activity.getString(R.string.lime);
          bitmapFilterChain10.addFilter(new CurveEffect(null, null, null, blueCurve7));
          arrayList.add(bitmapFilterChain10);
          
          CurvePoint[] greenCurve4 = { new CurvePoint(0.0f, 0.0f), new CurvePoint(113.0f, 142.0f), new CurvePoint(255.0f, 255.0f) };
          BitmapFilterChain bitmapFilterChain11 = new BitmapFilterChain(activity.getString(R.string.haan));
          bitmapFilterChain11.addFilter(new ContrastFilter(1.3f));
          bitmapFilterChain11.addFilter(new BrightnessFilter(60));
          bitmapFilterChain11.addFilter(new VignetteEffect(activity, 200));
          bitmapFilterChain11.addFilter(new CurveEffect(null, null, greenCurve4, null));
          arrayList.add(bitmapFilterChain11);
          
          CurvePoint[] redCurve6 = { new CurvePoint(0.0f, 0.0f), new CurvePoint(86.0f, 34.0f), new CurvePoint(117.0f, 41.0f), new CurvePoint(146.0f, 80.0f), new CurvePoint(170.0f, 151.0f), new CurvePoint(200.0f, 214.0f), new CurvePoint(225.0f, 242.0f), new CurvePoint(255.0f, 255.0f) };
          BitmapFilterChain bitmapFilterChain12 = new BitmapFilterChain();
          bitmapFilterChain12.name = activity.getString(R.string.bluemess);
          bitmapFilterChain12.addFilter(new CurveEffect(null, redCurve6, null, null));
          bitmapFilterChain12.addFilter(new BrightnessFilter(30));
          bitmapFilterChain12.addFilter(new ContrastFilter(1.0f));
          arrayList.add(bitmapFilterChain12);
          
          BitmapFilterChain bitmapFilterChain13 = new BitmapFilterChain(activity.getString(R.string.adele));
          bitmapFilterChain13.addFilter(new SaturationFilter(-100.0f));
          arrayList.add(bitmapFilterChain13);
          
          BitmapFilterChain bitmapFilterChain14 = new BitmapFilterChain(activity.getString(R.string.cruz));
          bitmapFilterChain14.addFilter(new SaturationFilter(-100.0f));
          bitmapFilterChain14.addFilter(new ContrastFilter(1.3f));
          bitmapFilterChain14.addFilter(new BrightnessFilter(20));
          arrayList.add(bitmapFilterChain14);
          
          BitmapFilterChain bitmapFilterChain15 = new BitmapFilterChain(activity.getString(R.string.metropolis));
          bitmapFilterChain15.addFilter(new SaturationFilter(-1.0f));
          bitmapFilterChain15.addFilter(new ContrastFilter(1.7f));
          bitmapFilterChain15.addFilter(new BrightnessFilter(70));
          arrayList.add(bitmapFilterChain15);
          
          BitmapFilterChain bitmapFilterChain16 = new BitmapFilterChain(activity.getString(R.string.audrey));
          
          CurvePoint[] redCurve7 = { new CurvePoint(0.0f, 0.0f), new CurvePoint(124.0f, 138.0f), new CurvePoint(255.0f, 255.0f) };
          
          bitmapFilterChain16.addFilter(new SaturationFilter(-100.0f));
          bitmapFilterChain16.addFilter(new ContrastFilter(1.3f));
          bitmapFilterChain16.addFilter(new BrightnessFilter(20));
          bitmapFilterChain16.addFilter(new CurveEffect(null, redCurve7, null, null));
          arrayList.add(bitmapFilterChain16);
          
          // Each chain gets an item that still points at the shared full-size bitmap. The next
          // loop replaces that reference with the item's own filtered copy.
          for (BitmapFilterChain filterChain : arrayList) {
            FilterItem filterItem2 = new FilterItem();
            filterItem2.bitmap = bgBitmap;
            filterItem2.bitmapChain = filterChain;
            filterItem2.name = filterChain.name;
            fragment.filterBitmaps.add(filterItem2);
          }
          
          // previews are rendered at a quarter of the original size
          for (FilterItem filterItem : (ArrayList<FilterItem>) fragment.filterBitmaps) {
            // The mutable ARGB_8888 copy leaves bgBitmap itself unaltered. Integer division
            // truncates, so a 1000x750 image gives a 250x187 preview, and a side shorter than 4
            // pixels gives 0.
            Bitmap scaledBitmap = filterItem.bitmap = Bitmap.createScaledBitmap(filterItem.bitmap.copy(Bitmap.Config.ARGB_8888, true), filterItem.bitmap.getWidth() / 4, filterItem.bitmap.getHeight() / 4, false);
            // The chain's output replaces the scaled bitmap in the item. The item is then appended
            // to filterItems after the normal entry, keeping chain order.
            filterItem.bitmap = filterItem.bitmapChain.apply(scaledBitmap);
            fragment.filterItems.add(filterItem);
          }
          // The lists are complete at this point. The UI-thread runnable with code 11 is posted
          // only while the fragment still has an activity.
          if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new ActionRunnable(11, this));
          }
        }
        return null;
      }
      default: {
        try {
          // Extracts the password-protected poster archive (the path given to execute) into
          // ParcelUtils.unzipFolderPath. The trailing slash is added to the path here.
          new ZipFile((String) params[0], SavePosterTask.ZIP_PASSWORD.toCharArray()).extractAll(ParcelUtils.unzipFolderPath + "/");
          return Boolean.TRUE;
        } catch (ZipException zipException) {
          zipException.printStackTrace();
        } catch (Exception exception) {
        }
        return Boolean.FALSE;
      }
    }
  }
  
  @Override
  public final void onPostExecute(final Object result) {
    switch (mode) {
      case 0: {
        // Only a non-null result reaches the listener; a failed parse means onParsed is never
        // called.
        final ParsedResult parsedResult = (ParsedResult) result;
        if (parsedResult != null) {
          ((ParseListener) target).onParsed(parsedResult);
        }
        return;
      }
      case 1: {
        super.onPostExecute(result);
        // Closes the dialog opened in onPreExecute if it is still showing, whether or not previews
        // were built.
        final Dialog dialog = (ProgressDialog) target;
        if (dialog != null && dialog.isShowing()) {
          ((ProgressDialog) target).dismiss();
        }
        return;
      }
      default: {
        // This branch's doInBackground returns only TRUE or FALSE, so unboxing bool below never
        // meets null.
        final Boolean bool = (Boolean) result;
        super.onPostExecute(bool);
        // The dialog closes either way; only success opens the editor.
        ((ProgressDialog) target).dismiss();
        if (bool) {
          // The Handler is created in onPostExecute, which AsyncTask runs on the UI thread, so
          // runnable code 18 runs there 1000 ms later.
          new Handler().postDelayed(new ActionRunnable(18, this), 1000L);
        }
      }
    }
  }
  
  @Override
  public final void onPreExecute() {
    // Runs on the UI thread before doInBackground starts, so each dialog is visible for the whole
    // job.
    int i = mode;
    Object object = source;
    switch (i) {
      case 1: {
        super.onPreExecute();
        // The dialog is built on the fragment's context field. Since it cannot be cancelled by
        // touch or back, only onPostExecute closes it.
        ProgressDialog progressDialog = new ProgressDialog(((BgImageFragment) object).context, R.style.AppCompatAlertDialogStyle);
        target = progressDialog;
        progressDialog.setMessage("Loading filters...");
        ((ProgressDialog) target).setCanceledOnTouchOutside(false);
        ((ProgressDialog) target).setCancelable(false);
        ((ProgressDialog) target).show();
        return;
      }
      case 2: {
        super.onPreExecute();
        // Mode 2 uses the PreviewActivity itself as the dialog's context.
        ProgressDialog progressDialog = new ProgressDialog((PreviewActivity) object, R.style.AppCompatAlertDialogStyle);
        target = progressDialog;
        progressDialog.setMessage("Loading poster data...");
        ((ProgressDialog) target).setCanceledOnTouchOutside(false);
        ((ProgressDialog) target).setCancelable(false);
        ((ProgressDialog) target).show();
        return;
      }
      // Mode 0 shows nothing and leaves target holding the ParseListener.
      default:
        super.onPreExecute();
    }
  }
  
  /**
   * Parse-mode constructor. source must be a FileSource at run time, because doInBackground casts
   * it, and the listener goes into target for onPostExecute.
   */
  public LoadBgTask(SvgParser svgParser, ParseListener parseListener) {
    super();
    mode = 0;
    source = svgParser;
    target = parseListener;
  }
  
  /**
   * Poster-extraction constructor. The archive path is not stored here; it is passed to execute
   * instead.
   */
  public LoadBgTask(PreviewActivity previewActivity) {
    this(2, previewActivity);
  }
}
