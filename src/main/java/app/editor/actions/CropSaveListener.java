/*
 * Starts the crop-and-save step in CropActivity: it adds a progress dialog fragment first, then
 * asks the crop view to crop the source image; the outcome goes to the activity's cropListener
 * rather than back to this class.
 */
package app.editor.actions;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.isseiaoki.simplecropview.CropImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import dialogs.ProgressDialogFragment;
import gkds.skd.miritix.activities.CropActivity;

/**
 * Shows a progress dialog in {@link CropActivity} and crops the source image in the background;
 * the result arrives through the activity's cropListener.
 */
public final class CropSaveListener implements View.OnClickListener {

    public final CropActivity cropActivity;

    public CropSaveListener(CropActivity cropActivity) {
        this.cropActivity = cropActivity;
    }

    @Override
    public void onClick(View view) {
        CropActivity a = cropActivity;
        Fragment fragment = new ProgressDialogFragment();
        fragment.setArguments(new Bundle());
        FragmentManager fm = a.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(fragment, "ProgressDialog");
        ft.setReorderingAllowed(true);
        // commitAllowingStateLoss lets the progress dialog be added even after the activity state
        // has been saved, instead of throwing.
        ft.commitAllowingStateLoss();
        CropImageView cv = a.cropImageView;
        Uri sourceUri = a.sourceUri;
        // The crop runs in the background, so onClick returns before any result reaches
        // cropListener.
        cv.cropAsync(sourceUri, a.cropListener);
    }
}
