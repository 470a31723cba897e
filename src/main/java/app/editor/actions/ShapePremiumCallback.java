/*
 * Decides how a chosen shape is fetched. A shape whose premium flag is the string "1" opens a
 * cancellable premium dialog, whose button closes it and calls downloadShape through
 * ApplyDialogClickListener mode 1. A null or any other flag calls downloadShape at once.
 */
package app.editor.actions;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import miritix.shapes.ShapeModel;
import gkds.skd.miritix.activities.PosterEditActivity;
import gkds.skd.brabelio.R;
import premium.PremiumAction;

/**
 * Premium check for shapes in {@link PosterEditActivity}: shows the premium
 * dialog if the shape is marked premium, otherwise starts the download
 * directly.
 */
public final class ShapePremiumCallback implements PremiumAction {

    public final PosterEditActivity activity;
    public final ShapeModel.Alldata shapeData;

    public ShapePremiumCallback(PosterEditActivity activity, ShapeModel.Alldata shapeData) {
        this.activity = activity;
        this.shapeData = shapeData;
    }

    @Override
    public final void onProceed() {
        ShapeModel.Alldata a = this.shapeData;
        PosterEditActivity activity = this.activity;
        // getShapePremium may return null, so it is checked first and equals is never called on
        // null.
        if (a.getShapePremium() != null && a.getShapePremium().equals("1")) {
            Dialog dialog = new Dialog(activity.activityRef);
            // A transparent window background (colour 0) lets the layout's own shape show through.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.setContentView(R.layout.premium_dialog);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            // The cancel text only dismisses; the mode 0 key listener also dismisses on BACK but
            // returns false, so the event is not consumed.
            View tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);
            ((Button) dialog.findViewById(R.id.btn_premium)).setOnClickListener(new ApplyDialogClickListener(this, dialog, a, 1));
            tvCancel.setOnClickListener(new CancelDialogListener(dialog));
            dialog.show();
            utils.WindowStyler.apply(dialog.getWindow());
            dialog.setOnKeyListener(new DialogKeyListener(0, this));
        } else {
            String[] perms = PosterEditActivity.storagePermissions;
            activity.downloadShape(a);
        }
    }

    @Override public final void onCancel() {}
}
