/*
 * Every tap asks editorCallback to open the font picker; without a callback the tap does nothing.
 */
package textsticker.ui;

import android.view.View;

/**
 * The font family icon of the text panel (kind 0): opens the online font picker.
 */
public final class FontIconClickListener implements View.OnClickListener {
    public final TextStickerFragment fragment;
    public final int kind;

    public FontIconClickListener(TextStickerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (fragment.editorCallback != null) {
            fragment.editorCallback.openFontPicker();
        }
    }
}
