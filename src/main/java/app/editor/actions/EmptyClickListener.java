package app.editor.actions;

import android.view.View;

/**
 * Click listener that intentionally does nothing.
 */
public final class EmptyClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
    }

}
