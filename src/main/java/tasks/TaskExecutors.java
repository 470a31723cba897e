/*
 * Holds two shared executor instances as static constants, created when the class loads.
 */
package tasks;

import concurrent.TaskRunner;

public abstract class TaskExecutors {
  public static final MainExecutor MAIN_THREAD = new MainExecutor(0);

  public static final TaskRunner BACKGROUND_THREAD = new TaskRunner(4);
}
