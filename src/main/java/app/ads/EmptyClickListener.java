/*
 * A dialog click listener that does nothing, shared through one static instance so callers need no
 * new object.
 */
package app.ads;

import android.content.DialogInterface;

public final class EmptyClickListener implements DialogInterface.OnClickListener {

    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
