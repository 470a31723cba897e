/*
 * One shared thread runs every submitted job in the order it was submitted, so two jobs never
 * overlap; the executor is never shut down here.
 */
package tasks;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs short jobs off the UI thread, one after another.
 */
public final class TaskRunner {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void execute(Runnable task) {
        executor.execute(task);
    }
}
