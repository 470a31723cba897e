package app.editor.actions;

import miritix.shapes.ShapeFragmentListener;
import miritix.shapes.ShapeModel;
import gkds.skd.miritix.activities.PosterEditActivity;

import java.util.ArrayList;

/**
 * Shape fragment listener for a single shape category: returns to the
 * sticker sheet on back and forwards picked shapes to the editor.
 */
public final class CategoryShapeCallback implements ShapeFragmentListener {

    public final ShapePanelCallbackImpl shapePanel;

    public CategoryShapeCallback(ShapePanelCallbackImpl shapePanel) {
        this.shapePanel = shapePanel;
    }

    /**
     * Nothing is refreshed inside a single category view.
     */
    @Override public final void onRefresh() {}

    @Override
    public final void onBack() {
        // Back returns to the sticker sheet, not to the category list.
        PosterEditActivity.openStickerSheet(shapePanel.activity);
    }

    /**
     * Nested category picks are ignored here.
     */
    @Override public final void onCategorySelected(String string, ArrayList arrayList) {}

    @Override
    public final void onShapeSelected(ShapeModel.Alldata shape) {
        // Picks go to the same editor handler as the other shape listeners.
        PosterEditActivity.onShapeClicked(shapePanel.activity, shape);
    }
}
