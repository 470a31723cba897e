/*
 * Bridges one TaskImpl to another. Success, failure and cancel callbacks are copied onto target,
 * and onComplete hands the finished task to a TaskRunnable on the given executor.
 */
package tasks;

import java.util.concurrent.Executor;

import runnables.TaskRunnable;

public final class TaskCallbackForwarder implements TaskListener, OnSuccessListener, OnFailureListener, OnCanceledListener {
    public final int kind;
    public final Executor executor;
    public final ContinuationFunction continuation;
    public final TaskImpl target;

    public TaskCallbackForwarder(Executor executor, ContinuationFunction continuation, TaskImpl target, int kind) {
        this.kind = kind;
        this.executor = executor;
        this.continuation = continuation;
        this.target = target;
    }

    @Override  // tasks.TaskListener
    public final void onComplete(Task task) {
        Executor executor = this.executor;
        // Kind 0 posts TaskRunnable kind 18 and every other kind posts kind 19; either way the
        // callback runs on executor, not on the completing thread.
        switch(this.kind) {
            case 0: {
                executor.execute(new TaskRunnable(this, task, 18));
                return;
            }
            default: {
                executor.execute(new TaskRunnable(this, task, 19));
                return;
            }
        }
    }

    @Override  // tasks.TaskListener
    public final void cancel() {
        // Both kinds throw, so cancel is not supported on a forwarder.
        switch(this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override  // tasks.OnCanceledListener
    public final void onCanceled() {
        this.target.setCanceled();
    }

    @Override  // tasks.OnFailureListener
    public final void onFailure(Exception exception) {
        this.target.setException(exception);
    }

    @Override  // tasks.OnSuccessListener
    public final void onSuccess(Object result) {
        this.target.setResult(result);
    }
}
