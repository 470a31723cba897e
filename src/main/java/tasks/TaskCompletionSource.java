/*
 * Producer side of a TaskImpl: the owner completes the exposed task once, and listeners are
 * flushed after completion.
 */
package tasks;

public final class TaskCompletionSource {
    public final TaskImpl task = new TaskImpl();

    public final void setResult(Object value) {
        this.task.setResult(value);
    }

    public final boolean trySetException(Exception exception) {
        TaskImpl task = this.task;
        // The null check runs before the lock is taken, so a null exception throws even after the
        // task has completed.
        if (exception == null) {
            throw new NullPointerException("Exception must not be null");
        }
        // complete is checked and set under the task's lock, so only one completing call wins. The
        // listener queue is flushed after the lock is released.
        synchronized (task.lock) {
            if (task.complete) {
                return false;
            }
            task.complete = true;
            task.exception = exception;
        }
        task.listenerQueue.flush(task);
        return true;
    }

    /**
     * A second completion is ignored silently; unlike trySetException, it returns nothing that
     * shows whether it won.
     */
    public final void trySetResult(Object value) {
        TaskImpl task = this.task;
        synchronized (task.lock) {
            if (task.complete) {
                return;
            }
            task.complete = true;
            task.result = value;
        }
        task.listenerQueue.flush(task);
    }
}
