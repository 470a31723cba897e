package app.editor.actions;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.isseiaoki.simplecropview.CropImageView;

import fragment.BaseFragment;
import fragment.FragmentManagerHandle;
import fragment.FragmentTransaction;
import helpers.ViewInflater;
import tasks.CropTask;
import dialogs.ProgressDialogFragment;
import gkds.skd.miritix.activities.CropActivity;

/**
 * Shows a progress dialog in {@link CropActivity} and submits the crop of
 * the source image to the crop view's executor.
 */
public final class CropSaveListener implements View.OnClickListener {

    public final CropActivity cropActivity;

    public CropSaveListener(CropActivity cropActivity) {
        this.cropActivity = cropActivity;
    }

    /**
     * The progress fragment is added to a transaction that is never committed here, so whether it
     * shows depends on the transaction helper.
     */
    @Override
    public void onClick(View view) {
        CropActivity a = cropActivity;
        BaseFragment fragment = new ProgressDialogFragment();
        fragment.setArguments(new Bundle());
        FragmentManagerHandle fm = a.fragmentController.getSupportFragmentManager();
        FragmentTransaction ft = ViewInflater.beginTransaction(fm, fm);
        ft.add(0, fragment, "ProgressDialog", 1);
        ft.setReorderingAllowed(true);
        CropImageView cv = a.cropImageView;
        Uri sourceUri = a.sourceUri;
        // Both fields of the crop view are reset to zero before the crop task is built.
        cv.U = 0;
        cv.V = 0;
        CropTask task = new CropTask(cv, sourceUri, a.cropListener, 23);
        // The crop runs on the crop view's executor, not the UI thread; results arrive through
        // cropListener.
        cv.l0.submit(task);
    }
}
