/*
 * Acts as the editor's background-picker view: it opens background bottom sheets and applies a
 * picked bitmap as the poster background. showLoading and openCategory each add a
 * BackgroundByCategoryFragment to the fl_bottom_sheet container. They wire it to a
 * BackgroundSheetListener or a BackgroundSheetCallback, and both of those point back here.
 * onBitmapSelected fits the bitmap to the design size, saves it as gradient.jpg, points the poster
 * at that file and records an undo snapshot, all through the shared state of the held
 * PosterEditActivity.
 */
package app.editor.actions;

import com.google.gson.Gson;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import gkds.skd.miritix.activities.PosterEditActivity;
import gkds.skd.miritix.backgrounds.BackgroundByCategoryFragment;
import gkds.skd.miritix.backgrounds.BackgroundModel;
import gkds.skd.miritix.backgrounds.BackgroundView;
import gkds.skd.brabelio.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public final class BackgroundPickerHost implements BackgroundView {

    public final PosterEditActivity activity;

    public BackgroundPickerHost(PosterEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void showLoading() {
        PosterEditActivity activity = this.activity;
        BackgroundByCategoryFragment fragment = new BackgroundByCategoryFragment(activity.activityRef, new BackgroundSheetListener(this));
        // Skipped while the activity is finishing, so no fragment is added to a closing screen;
        // nothing is shown and no error is raised in that case.
        if (!activity.isFinishing()) {
            FragmentManager fragmentManager = activity.fragmentManager;
            // The new transaction replaces whatever is in the activity's shared
            // fragmentTransaction field. commitAllowingStateLoss lets it run even after the
            // activity's state is saved, but the change can then be lost if the activity is
            // recreated.
            activity.fragmentTransaction = fragmentManager.beginTransaction();
            activity.fragmentTransaction.add(R.id.fl_bottom_sheet, fragment, null);
            activity.fragmentTransaction.addToBackStack(null);
            activity.fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    public final void hideLoading() {
        PosterEditActivity.hideBackgroundLoading(activity);
    }

    @Override
    public final void openCategory(String data, ArrayList list) {
        PosterEditActivity activity = this.activity;
        Fragment fragment = new BackgroundByCategoryFragment(activity.activityRef, new BackgroundSheetCallback(this));
        // The category name and its list travel to the fragment as arguments under the keys
        // category_name and category_data.
        Bundle bundle = new Bundle();
        bundle.putString("category_name", data);
        bundle.putParcelableArrayList("category_data", list);
        fragment.setArguments(bundle);
        if (!activity.isFinishing()) {
            FragmentManager fragmentManager = activity.fragmentManager;
            activity.fragmentTransaction = fragmentManager.beginTransaction();
            activity.fragmentTransaction.add(R.id.fl_bottom_sheet, fragment, null);
            activity.fragmentTransaction.addToBackStack(null);
            activity.fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    public final void onBackgroundSelected(BackgroundModel.Alldata alldata) {
        PosterEditActivity.selectBackground(activity, alldata);
    }

    @Override
    public final void onBitmapSelected(Bitmap bitmap) {
        PosterEditActivity activity = this.activity;
        if (bitmap != null) {
            // The (int) casts truncate, so a design size of 1080.6 by 1920.9 gives a 1080 by 1920
            // bitmap; the copy taken next is mutable.
            Bitmap backgroundBitmap1 = Bitmap.createScaledBitmap(bitmap, (int) activity.designWidth, (int) activity.designHeight, true);
            activity.backgroundBitmap = backgroundBitmap1.copy(backgroundBitmap1.getConfig(), true);
            activity.backgroundImage.setImageBitmap(activity.backgroundBitmap);
            Bitmap finalBitmap = activity.backgroundBitmap;
            String filef = activity.fullImagesDirectory + "gradient" + ".jpg";
            // Write failures are only logged, and the poster is pointed at gradient.jpg below
            // either way.
            try {
                FileOutputStream fos = new FileOutputStream(new File(filef));
                finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();
            } catch (FileNotFoundException e) {
                Log.d(activity.logTag, "File not found: " + e.getMessage());
            } catch (IOException e) {
                Log.d(activity.logTag, "Error accessing file: " + e.getMessage());
            }
            activity.poster.setBgimage("gradient.jpg");
            // The whole poster is serialized as the undo entry, and this new edit empties the redo
            // stack.
            String stickerjson = new Gson().toJson(activity.poster);
            activity.undoStack.add(stickerjson);
            activity.redoStack.clear();
            activity.updateUndoIcon();
            activity.updateRedoIcon();
            activity.onBackgroundApplied();
        } else {
            Toast.makeText(activity.activityRef, "Problem with Background!", Toast.LENGTH_SHORT).show();
        }
    }
}
