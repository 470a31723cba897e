/*
 * Shares one of the preview files kept on PreviewActivity through the system chooser, the file
 * being picked by an integer set at construction. Cases 1, 2 and the default read shareUri,
 * cacheUri and editUri, which PreviewSaveCallback fills when a JPG, PDF or PNG chip is checked,
 * and they stop with a toast while that Uri is still null. Each path grants read access on the
 * Uri, attaches a promo text with the package's store link, dismisses the bottom sheet and then
 * starts the chooser.
 */
package app.brabelio.main.activities;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import gkds.skd.brabelio.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class PreviewShareClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 or 1 share shareUri as an image, 2 shares cacheUri as
     * application/pdf, and any other value, such as the 3 PreviewSaveCallback passes for PNG,
     * shares editUri.
     */
    public final int shareType;
    public final PreviewActivity activity;
    public final BottomSheetDialog dialog;

    public PreviewShareClickListener(PreviewActivity activity, BottomSheetDialog dialog, int i) {
        this.shareType = i;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.shareType;
        BottomSheetDialog dialog = this.dialog;
        PreviewActivity activity = this.activity;
        // Case 0 has no null check and sends shareUri as it stands; case 1 builds the same intent
        // only after checking it.
        switch (i) {
            case 0:
                int defaultValue = PreviewActivity.defaultValue;
                activity.getClass();
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app open the
                // FileProvider Uri.
                intent.addFlags(1);
                try {
                    intent.putExtra("android.intent.extra.STREAM", activity.shareUri);
                    intent.putExtra("android.intent.extra.TEXT", "Create poster like this from this awesome app https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                intent.setType("image/*");
                dialog.dismiss();
                activity.startActivity(Intent.createChooser(intent, activity.getResources().getString(R.string.share)));
                return;
            case 1:
                // A null Uri means no JPG Uri has been stored yet; the toast duration 0 is the
                // short length.
                if (activity.shareUri == null) {
                    Toast.makeText(activity, "JPG not found", 0).show();
                    return;
                }
                Intent jpgIntent = new Intent();
                jpgIntent.setAction("android.intent.action.SEND");
                jpgIntent.addFlags(1);
                try {
                    jpgIntent.putExtra("android.intent.extra.STREAM", activity.shareUri);
                    jpgIntent.putExtra("android.intent.extra.TEXT", "Create poster like this from this awesome app https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                jpgIntent.setType("image/*");
                // The sheet is dismissed before the chooser starts, so it does not stay open
                // behind it.
                dialog.dismiss();
                activity.startActivity(Intent.createChooser(jpgIntent, activity.getResources().getString(R.string.share)));
                return;
            case 2:
                if (activity.cacheUri == null) {
                    Toast.makeText(activity, "PDF not found", 0).show();
                    return;
                }
                Intent pdfIntent = new Intent();
                pdfIntent.setAction("android.intent.action.SEND");
                pdfIntent.addFlags(1);
                try {
                    pdfIntent.putExtra("android.intent.extra.STREAM", activity.cacheUri);
                    pdfIntent.putExtra("android.intent.extra.TEXT", "Create poster like this from this awesome app https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                pdfIntent.setType("application/pdf");
                dialog.dismiss();
                activity.startActivity(Intent.createChooser(pdfIntent, activity.getResources().getString(R.string.share)));
                return;
            default:
                // Reached for every type other than 0, 1 and 2; with the types PreviewSaveCallback
                // passes, this is the PNG case.
                if (activity.editUri == null) {
                    Toast.makeText(activity, "PNG not found", 0).show();
                    return;
                }
                Intent pngIntent = new Intent();
                pngIntent.setAction("android.intent.action.SEND");
                pngIntent.addFlags(1);
                try {
                    pngIntent.putExtra("android.intent.extra.STREAM", activity.editUri);
                    pngIntent.putExtra("android.intent.extra.TEXT", "Create poster like this from this awesome app https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                pngIntent.setType("image/*");
                dialog.dismiss();
                activity.startActivity(Intent.createChooser(pngIntent, activity.getResources().getString(R.string.share)));
                return;
        }
    }
}
