package tasks;

/**
 * Represents an object capable of listening for a cancellation event.
 *
 */
public interface OnCanceledListener {

  /**
   * Called when the Task is canceled.
   */
  void onCanceled();
}
