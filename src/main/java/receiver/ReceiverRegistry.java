package receiver;

import android.content.BroadcastReceiver;
import android.util.SparseArray;

/**
 * Holds static state that every subclass shares.
 */
public abstract class ReceiverRegistry extends BroadcastReceiver {
    public static final SparseArray receivers = new SparseArray();
    /**
     * Counter that starts at 1, next to the SparseArray keyed by int.
     */
    public static int nextId = 1;
}
