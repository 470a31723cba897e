package tasks;

/**
 * Represents an object capable of listening for completion of a Task.
 */
public interface OnCompleteListener {

  /**
   * Called when the Task is completed.
   *
   * @param task The Task that completed.
   */
  void onComplete(Task task);
}
