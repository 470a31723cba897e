package app.editor.actions;

import com.google.android.material.snackbar.Snackbar;

/**
 * Snackbar callback that intentionally does nothing.
 */
public final class EmptyClickListener extends Snackbar.Callback {
}
