package tasks;

/**
 * Represents an object capable of listening for the failure of a Task.
 */
public interface OnFailureListener {

  /**
   * Called if the Task fails.
   *
   * @param e The exception thrown by the failing Task.
   */
  void onFailure(Exception e);
}
