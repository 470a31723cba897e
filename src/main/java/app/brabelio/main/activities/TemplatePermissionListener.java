/*
 * Template selection handler for the main category screen. On API 33 and above it requests one
 * decoded permission through PermissionRequester and hands the outcome to a
 * TemplateOpenPermissionCallback. Below 33 it logs a decoded message and calls that same callback
 * directly as granted, with an empty list. Both paths end in the same callback, so the template
 * opens from one place.
 */
package app.brabelio.main.activities;

import android.os.Build;
import android.util.Log;

import java.util.ArrayList;

import permissions.PermissionRequester;
import permissions.PermissionResultListener;

import brabelio.main.models.TemplateModel;

import templatelist.TemplateSelectListener;

import app.strings.EncodedStringTable;

import decoder.StringDecoder;

public final class TemplatePermissionListener implements TemplateSelectListener {
   public TemplatePermissionListener(MainCategoryActivity mainCategoryActivity) {
      this.activity = mainCategoryActivity;
   }

   public final MainCategoryActivity activity;



   /**
    * positionOfCategory indexes the activity's templateList; category is the chosen template and
    * may be null, in which case only the token is fetched.
    */
   public final void openTemplateWithPermission(int positionOfCategory, TemplateModel.Alldata category) {
      // Below API 33 the permission needs no request: it counts as granted, so the token is
      // fetched and the template opens directly.
      if (Build.VERSION.SDK_INT >= 33) {

         String[] table = EncodedStringTable.encodedTableTwo;

         String permission = StringDecoder.decode(-5900811475044L, table);

         // The callback keeps this listener so it can reach the activity through its activity
         // field.
         PermissionResultListener callback = new TemplateOpenPermissionCallback(this,category,positionOfCategory);

         // The outcome arrives later through the callback, so nothing after this call depends on
         // it.
         PermissionRequester.request(this.activity, new String[]{permission}, callback);
      } else {
         String logTag = StringDecoder.decode(-6064020232292L, EncodedStringTable.encodedTableTwo);
         String logMessage = StringDecoder.decode(-6154214545508L, EncodedStringTable.encodedTableTwo);
         Log.d(logTag, logMessage);
         new TemplateOpenPermissionCallback(this, category, positionOfCategory).onPermissionResult(true, new ArrayList());
      }

   }
}
