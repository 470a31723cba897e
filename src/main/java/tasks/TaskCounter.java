/*
 * Waits for a fixed number of tasks and completes one TaskImpl when all have reported. Each
 * callback updates its counter under lock and then checks whether the total has been reached.
 */
package tasks;

import java.util.concurrent.ExecutionException;

public final class TaskCounter implements OnSuccessListener, OnFailureListener, OnCanceledListener {

    /**
     * Each counted task must report exactly once; the sum is compared with == against this total,
     * so extra reports would move it past the total.
     */
    public final int totalCount;
    public final TaskImpl task;
    public int cancelCount = 0;
    public int failureCount = 0;
    public int successCount = 0;
    public Exception firstException;
    public boolean hasCanceled;
    public final Object lock = new Object();

    public TaskCounter(int count, TaskImpl task) {
        this.totalCount = count;
        this.task = task;
    }

    @Override  // tasks.OnCanceledListener
    public final void onCanceled() {
        synchronized(this.lock) {
            ++this.cancelCount;
            this.hasCanceled = true;
            this.checkComplete();
        }
    }

    @Override  // tasks.OnFailureListener
    public final void onFailure(Exception e) {
        synchronized(this.lock) {
            ++this.failureCount;
            // Each failure overwrites the stored exception, so the cause reported is the one from
            // the latest failure.
            this.firstException = e;
            this.checkComplete();
        }
    }

    @Override  // tasks.OnSuccessListener
    public final void onSuccess(Object result) {
        synchronized(this.lock) {
            ++this.successCount;
            this.checkComplete();
        }
    }

    public final void checkComplete() {
        // Failure takes priority over cancellation, and cancellation over success. With a total of
        // 3, reports of success, failure and cancel give "1 out of 3 underlying tasks failed".
        if(this.successCount + this.failureCount + this.cancelCount == this.totalCount) {
            Exception exception = this.firstException;
            if(exception != null) {
                TaskImpl target = this.task;
                int failures = this.failureCount;
                ExecutionException executionException = new ExecutionException(failures + " out of " + this.totalCount + " underlying tasks failed", this.firstException);
                target.setException(executionException);
                return;
            }
            if(this.hasCanceled) {
                this.task.setCanceled();
                return;
            }
            // When all tasks succeeded, the combined task completes with a null result.
            this.task.setResult(null);
        }
    }
}
