/*
 * A single no-argument callback, run once the owning screen is torn down.
 */
package ads;

/**
 * Work run when the screen that shows an ad goes away.
 */
public interface LifecycleAction {
    void run();
}
