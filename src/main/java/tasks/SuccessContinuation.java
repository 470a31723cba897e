/*
 * Callback that turns a successful value into a further TaskImpl to chain.
 */
package tasks;

public interface SuccessContinuation {

    TaskImpl then(Object value);
}
