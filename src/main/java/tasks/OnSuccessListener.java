package tasks;

/**
 * Represents an object capable of listening for the success of a task.
 */
public interface OnSuccessListener {

  /**
   * Called if the Task succeeds.
   *
   * @param result The result of the succeeding Task.
   */
  void onSuccess(Object result);
}
