/*
 * Drives the crop screen through three async stages on the same listener: load, crop, then save. A
 * crop result immediately starts a save into the owner's result Uri with this object as the save
 * callback, so the Uri success closes the chain. The owner's cropImageView, compressFormat and
 * resultUri must be set before the crop finishes.
 */
package callbacks;

import android.content.Intent;
import android.widget.Toast;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;

import com.isseiaoki.simplecropview.callback.CropCallback;
import com.isseiaoki.simplecropview.callback.LoadCallback;
import com.isseiaoki.simplecropview.callback.SaveCallback;

import gkds.skd.miritix.activities.CropActivity;

/**
 * The crop screen's callbacks (kind 8, owner CropActivity): the image loaded; the crop is ready,
 * so it is saved to the result file; it is saved, so the screen returns the file. Any failure
 * shows a message and closes the screen.
 */
public final class CropListener implements LoadCallback, CropCallback, SaveCallback {
    public final int kind;
    public final CropActivity owner;

    public CropListener(int kind, CropActivity owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Load success needs no action here: the loaded image simply stays on the crop view until the
     * user crops.
     */
    @Override
    public void onSuccess() {
    }

    /**
     * Crop success. The format comes from the owner at save time, and passing this as the save
     * callback makes onSuccess(Uri) run next.
     */
    @Override
    public void onSuccess(Bitmap cropped) {
        owner.cropImageView.save(cropped).compressFormat(owner.compressFormat).execute(owner.resultUri, this);
    }

    /**
     * Save success receives the written file's Uri and returns it to the caller as the Intent
     * data.
     */
    @Override
    public void onSuccess(Uri uri) {
        owner.dismissProgressDialog();
        // The result has to be set before finish() for the calling screen to receive it.
        owner.setResult(Activity.RESULT_OK, new Intent().setData(uri));
        owner.finish();
    }

    /**
     * One handler serves load, crop and save failures alike, since all three callback interfaces
     * declare this same method.
     */
    @Override
    public void onError(Throwable e) {
        owner.dismissProgressDialog();
        Toast.makeText(owner, "Something went wrong!", Toast.LENGTH_SHORT).show();
        owner.finish();
    }
}
