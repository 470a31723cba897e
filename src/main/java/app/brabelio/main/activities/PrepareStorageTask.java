/*
 * AsyncTask that prepares a working folder under ParcelUtils.unzipFolderPath for a new blank
 * design. In the background it empties that folder if it exists and makes sure the Full_Images and
 * Fonts subfolders exist. It also writes the jsonformate asset as jsonformate.json and saves a
 * white JPEG of the selected size as bg.jpg. Back on the UI thread, success posts the activity's
 * clickHandler one second later, while failure shows a toast and dismisses the activity's dialog.
 */
package app.brabelio.main.activities;

import helpers.ParcelUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;

public final class PrepareStorageTask extends AsyncTask {


  public final ChooseSizeActivity activity;

  public PrepareStorageTask(ChooseSizeActivity chooseSizeActivity) {
    super();
    this.activity = chooseSizeActivity;
  }

  @Override
  public final void onPreExecute() {
    super.onPreExecute();
  }

  /**
   * Deletes only files and walks into each subdirectory; the directories themselves, the root
   * included, stay in place. A path that is not a directory, or whose list call returns null, is
   * left alone.
   */
  public static void deleteFilesRecursively(String directoryPath) {
    File directory = new File(directoryPath);
    if (directory.isDirectory()) {
      String[] files = directory.list();
      if (files != null) {
        for (String file : files) {
          if (!(new File(directory, file)).isDirectory()) {
            (new File(directory, file)).delete();
          } else {
            deleteFilesRecursively((new File(directory, file)).getAbsolutePath());
          }
        }
      }
    }
  }

  @Override
  public final Object doInBackground(Object[] params) {
    Boolean isSuccess;
    String uniqueID;
    final ChooseSizeActivity activity = this.activity;
    try {
      // When the folder is missing nothing is wiped, and the mkdirs calls for the subfolders below
      // create it on the way.
      if (new File(ParcelUtils.unzipFolderPath).exists()) {
        deleteFilesRecursively(ParcelUtils.unzipFolderPath);
        (new File(ParcelUtils.unzipFolderPath)).mkdirs();
      }

      uniqueID = ParcelUtils.unzipFolderPath + "/jsonformate.json";

      final String fullImagePath = ParcelUtils.unzipFolderPath + "/Full_Images/";

      String fonts = "/Fonts/";

      final String fontsPath = ParcelUtils.unzipFolderPath + fonts;

      // delete removes a folder only when it is empty, and mkdirs then makes sure it exists either
      // way.
      if (new File(fullImagePath).exists()) {
        (new File(fullImagePath)).delete();
      }

      (new File(fullImagePath)).mkdirs();

      if (new File(fontsPath).exists()) {
        (new File(fontsPath)).delete();
      }

      (new File(fontsPath)).mkdirs();
      int defaultValue = ChooseSizeActivity.initialSizeIndex;

      String jsonFormateKey = "jsonformate";
      String jsonFormate = activity.readAssetJson(jsonFormateKey);
      // A failed JSON write is only printed, so the task can still report success without
      // jsonformate.json.
      try {
        FileWriter fileWriter = new FileWriter(uniqueID);
        fileWriter.write(jsonFormate);
        fileWriter.flush();
        fileWriter.close();
      } catch (IOException e) {
        e.printStackTrace();
      }

      // selectedIndex must be a valid index into sizes, or the outer catch turns the error
      // into failure.
      int width = ((ChooseSizeActivity.ChooseSize) activity.sizes.get(activity.selectedIndex)).getWidth();
      int height = ((ChooseSizeActivity.ChooseSize) activity.sizes.get(activity.selectedIndex)).getHeight();


      // createBitmap throws for a zero or negative size, and the outer catch turns that into
      // FALSE; the bitmap is then filled with -1, which is opaque white in ARGB.
      Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      (new Canvas(bitmap)).drawColor(-1);
          String imagePath = (fullImagePath + "bg.jpg");

          File file = new File(imagePath);
          FileOutputStream inputStream;
          try {
            inputStream = new FileOutputStream(file);

            // JPEG at quality 100 drops the alpha channel; an IOException while writing is
            // swallowed and still counts as success.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, inputStream);
              inputStream.close();

          } catch (IOException e) {
          }
          isSuccess = Boolean.TRUE;
        } catch (Exception exception) {
          isSuccess = Boolean.FALSE;
        }
    return  isSuccess;
  }

  @Override
  public final void onPostExecute(Object param) {
    Boolean param2 = (Boolean) param;
    boolean success = false;
    super.onPostExecute(param);
    // Comparing to true unboxes the Boolean, which is never null because doInBackground returns
    // TRUE or FALSE on every path.
    if (param2 == true) {
      success = true;

    }
    if (success) {
      Handler handler = new Handler();
      ChooseSizeActivity chooseSizeActivity = this.activity;
      // The Handler is made on the UI thread here, so clickHandler runs there one second later,
      // and the dialog is left open on this path.
      handler.postDelayed(chooseSizeActivity.clickHandler, 1000);
      return;
    }


    Context context = this.activity;

    // 1 is the value of Toast.LENGTH_LONG.
    Toast.makeText(context, "Something went wrong!", 1).show();
    this.activity.dialog.dismiss();
  }



}
