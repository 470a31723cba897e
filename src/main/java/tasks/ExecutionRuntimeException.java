/*
 * Unchecked wrapper that carries another throwable as its cause, letting checked exceptions pass
 * through methods that declare none.
 */
package tasks;

public final class ExecutionRuntimeException extends RuntimeException {

    public ExecutionRuntimeException(Throwable cause) {
        super(cause);
    }
}
