package app.brabelio.main.activities;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import gkds.skd.brabelio.R;

import u1.u0_2;
import u1.z0_2;

public final class ChooseSizeScrollListener extends z0_2 {
    public final ChooseSizeActivity activity;

    public ChooseSizeScrollListener(ChooseSizeActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void a(int newState, RecyclerView recyclerView) {
        // Acts only once scrolling has settled (state 0), when the snapped centre item is final.
        if (newState == 0) {
            ChooseSizeActivity activity = this.activity;
            // Falls back to item 0 when the snap helper finds no centre view.
            int centerItemPosition = 0;
            View centerView = activity.snapHelper.e(activity.layoutManager);
            if (centerView != null) {
                centerItemPosition = u0_2.J(centerView);
            }
            ChooseSizeAdapter sizeAdapter = activity.sizeAdapter;
            // The old and new positions are both notified so their highlight is redrawn.
            sizeAdapter.previousPosition = sizeAdapter.selectedPosition;
            sizeAdapter.selectedPosition = centerItemPosition;
            sizeAdapter.e(centerItemPosition);
            ChooseSizeAdapter sizeAdapterCopy = activity.sizeAdapter;
            sizeAdapterCopy.e(sizeAdapterCopy.previousPosition);
            ChooseSizeActivity.ChooseSize size = (ChooseSizeActivity.ChooseSize) activity.sizeList.get(centerItemPosition);
            activity.sizeText.setText(size.getWidth() + "x" + size.getHeight());
            ImageView sizePreview = activity.sizePreview;
            Drawable checkedBackground = activity.getResources().getDrawable(R.drawable.tile_bg);
            int width = size.getWidth();
            int height = size.getHeight();
            // A bitmap at the full poster size, for example 1080x1920 at ARGB_8888, is about 8 MB;
            // a zero width or height throws.
            Bitmap checkboard = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas checkboardCanvas = new Canvas(checkboard);
            checkedBackground.setBounds(0,0,width, height);
            checkedBackground.draw(checkboardCanvas);
            sizePreview.setImageBitmap(checkboard);
        }
    }

    @Override
    public final void b(RecyclerView recyclerView, int i, int i2) {
    }

}
