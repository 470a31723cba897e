/*
 * A click listener that holds only its fragment; every tap shows the same snackbar on the
 * fragment's text edit view, and nothing is kept between taps.
 */
package textsticker.ui;

import android.view.View;

/**
 * The overlay over the line spacing bar while the text has one line: explains why it is off.
 */
public final class AdViewHolder implements View.OnClickListener {
    public final TextStickerFragment fragment;

    public AdViewHolder(TextStickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showSnackbar(fragment.textEditView, "For Line spacing function text should have multiple line.");
    }
}
