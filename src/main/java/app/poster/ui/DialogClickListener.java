/*
 * Shared dialog button handler for four screens, where action chooses both the behaviour and the
 * type that target is cast to. Case 0 finishes the sticker crop screen. Case 1 opens the system
 * application details settings for this package with request code 103. Case 2 moves from the user
 * image crop screen to ratio selection. Any other code builds a similar package intent for
 * MainCategoryActivity from decoded strings. A target of the wrong type makes the cast throw
 * ClassCastException.
 */
package app.poster.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import eldenex.bpmwI.bpmwnai.posteractivities.ImageStickerCroppagescreen_activity;
import eldenex.bpmwI.bpmwnai.posteractivities.SelectRatio_activity;
import eldenex.bpmwI.bpmwnai.posteractivities.SetPosterBackgroundpagescreen_activity;
import eldenex.bpmwI.bpmwnai.posteractivities.UserImageCroppagescreen_activity;

import app.brabelio.main.activities.MainCategoryActivity;
import app.strings.EncodedStringTable;

import utils.ActivityUtils;
import decoder.StringDecoder;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;

    public final Object target;

    public DialogClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            case 0:
                Activity activity = (ImageStickerCroppagescreen_activity) target;
                Bitmap sharedBitmap = ImageStickerCroppagescreen_activity.sharedBitmap;
                activity.finish();
                break;
            case 1:
                SetPosterBackgroundpagescreen_activity act = (SetPosterBackgroundpagescreen_activity) target;
                Bitmap sourceBitmap = SetPosterBackgroundpagescreen_activity.sourceBitmap;

                // The "package" scheme URI names this app to the settings screen; request code 103
                // lets the activity recognise the return in onActivityResult.
                Uri uri = Uri.fromParts("package", act.getApplicationContext().getPackageName(), null);
                Intent settingsIntent = new Intent();
                settingsIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                settingsIntent.setData(uri);
                act.startActivityForResult(settingsIntent, 103);
                break;
            case 2:
                UserImageCroppagescreen_activity cropActivity = (UserImageCroppagescreen_activity) target;
                Bitmap croppedBitmap = UserImageCroppagescreen_activity.croppedBitmap;

                cropActivity.startActivity(new Intent(cropActivity, SelectRatio_activity.class));
                ActivityUtils.afterStartActivity(cropActivity);
                // Finishing after the start removes the crop screen from the back stack;
                // afterStartActivity runs between the two.
                cropActivity.finish();
                break;
            default:
                MainCategoryActivity mainActivity = (MainCategoryActivity) target;
                String[] encodedTableTwo = EncodedStringTable.encodedTableTwo;
                // The scheme and the action both come from StringDecoder with these keys and
                // encodedTableTwo; changing a key changes the intent.
                Uri uri2 = Uri.fromParts(StringDecoder.decode(-9405504788580L, encodedTableTwo), mainActivity.getApplicationContext().getPackageName(), null);
                Intent intent2 = new Intent();
                intent2.setAction(StringDecoder.decode(-9439864526948L, encodedTableTwo));
                intent2.setData(uri2);
                // 268435456 is 0x10000000, Intent.FLAG_ACTIVITY_NEW_TASK.
                intent2.addFlags(268435456);
                mainActivity.startActivityForResult(intent2, 103);
                break;

        }
    }
}
