/*
 * Callbacks a host implements to hear about category and shape picks, back presses and refresh
 * requests from the shapes screen.
 */
package miritix.shapes;

import java.util.ArrayList;

public interface ShapeFragmentListener {
    void onCategorySelected(String name, ArrayList data);

    void onBack();

    void onShapeSelected(ShapeModel.Alldata model);

    void onRefresh();
}
