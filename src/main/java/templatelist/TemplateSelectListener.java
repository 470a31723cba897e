/*
 * The callback a home-screen row calls with the category's position and the tapped template.
 */
package templatelist;

import brabelio.main.models.TemplateModel;

/**
 * Opens a template chosen on the home screen (CategoryAdapter.callback).
 */
public interface TemplateSelectListener {
    void openTemplateWithPermission(int positionOfCategory, TemplateModel.Alldata template);
}
