/*
 * Callback contract with one method, onClose, for closing.
 */
package ads.overlay;

public interface OverlayListener {
    void onClose();
}
