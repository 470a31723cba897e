package app.editor.actions;

import miritix.shapes.ShapeFragmentListener;
import miritix.shapes.ShapeModel;
import gkds.skd.miritix.activities.PosterEditActivity;

import java.util.ArrayList;

/**
 * Shape fragment listener that returns to the sticker sheet on back and
 * forwards picked shapes to the editor.
 */
public final class ShapePanelCallback implements ShapeFragmentListener {

    public final ShapePanelCallbackImpl shapePanel;

    public ShapePanelCallback(ShapePanelCallbackImpl shapePanel) {
        this.shapePanel = shapePanel;
    }

    /**
     * Nothing is refreshed from this nested shape view.
     */
    @Override public final void onRefresh() {}

    @Override
    public final void onBack() {
        // Back leaves the shape view and reopens the sticker sheet of the owning activity.
        PosterEditActivity.openStickerSheet(shapePanel.activity);
    }

    /**
     * Category picks are ignored at this level.
     */
    @Override public final void onCategorySelected(String string, ArrayList arrayList) {}

    @Override
    public final void onShapeSelected(ShapeModel.Alldata shape) {
        // Picked shapes go to the same editor handler as the top-level shape panel.
        PosterEditActivity.onShapeClicked(shapePanel.activity, shape);
    }
}
