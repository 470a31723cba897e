/*
 * Receives the chosen typeface together with the name the list shows it under, extension included.
 */
package textedit;

import android.graphics.Typeface;

/**
 * Receives a font picked in the text panel's local font list.
 */
public interface FontSelectionListener {
    void onFontSelected(Typeface typeface, String fontName);
}
