/*
 * Holds its fragment and, on any tap, shows one fixed snackbar on the fragment's text edit view;
 * the text's style is not changed.
 */
package textsticker.ui;

import android.view.View;

/**
 * The overlay over the shadow controls while the text has a gradient: explains why they are off.
 */
public final class MoreClickListener implements View.OnClickListener {
    public final TextStickerFragment fragment;

    public MoreClickListener(TextStickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showSnackbar(fragment.textEditView, "Shadow color not allow with gradient text color.");
    }
}
