/*
 * Refreshes the size chooser each time its horizontal list stops scrolling. It finds the snapped
 * centre row and makes that the adapter's selection, keeping the previous selection so both rows
 * are redrawn. It then shows the chosen size as text and sets a preview bitmap filled with the
 * tile_bg drawable. The activity's snap helper, layout manager, adapter, size list and views are
 * all read from the activity, so they must be set up before the first scroll ends.
 */
package app.brabelio.main.activities;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import gkds.skd.brabelio.R;

public final class ChooseSizeScrollListener extends RecyclerView.OnScrollListener {
    public final ChooseSizeActivity activity;

    public ChooseSizeScrollListener(ChooseSizeActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // 0 is RecyclerView.SCROLL_STATE_IDLE; the selection is updated once per finished scroll,
        // not on every frame.
        if (newState == 0) {
            ChooseSizeActivity activity = this.activity;
            // With no snapped view, for example in an empty list, position 0 is used, and the
            // sizes.get call below then needs at least one size.
            int centerItemPosition = 0;
            View centerView = activity.snapHelper.findSnapView(activity.layoutManager);
            if (centerView != null) {
                centerItemPosition = activity.layoutManager.getPosition(centerView);
            }
            ChooseSizeAdapter sizeAdapter = activity.sizeAdapter;
            // The old selection is parked in pendingIndex so it can be redrawn unselected after
            // the new row is redrawn selected.
            sizeAdapter.pendingIndex = sizeAdapter.selectedIndex;
            sizeAdapter.selectedIndex = centerItemPosition;
            sizeAdapter.notifyItemChanged(centerItemPosition);
            ChooseSizeAdapter sizeAdapterCopy = activity.sizeAdapter;
            sizeAdapterCopy.notifyItemChanged(sizeAdapterCopy.pendingIndex);
            ChooseSizeActivity.ChooseSize size = (ChooseSizeActivity.ChooseSize) activity.sizes.get(centerItemPosition);
            // A 1080 by 1920 size shows as the text "1080x1920".
            activity.sizeText.setText(size.getWidth() + "x" + size.getHeight());
            ImageView sizePreview = activity.shapeImage;
            Drawable checkedBackground = activity.getResources().getDrawable(R.drawable.tile_bg);
            int width = size.getWidth();
            int height = size.getHeight();
            // The bitmap is allocated at the full chosen size, so large sizes cost memory in
            // proportion to width times height (1080x1920 in ARGB_8888 is about 8 MB);
            // createBitmap throws if either side is zero or less.
            Bitmap checkboard = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas checkboardCanvas = new Canvas(checkboard);
            // The drawable is stretched over the whole bitmap, so the preview keeps the chosen
            // aspect ratio.
            checkedBackground.setBounds(0,0,width, height);
            checkedBackground.draw(checkboardCanvas);
            sizePreview.setImageBitmap(checkboard);
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
    }

}
