/*
 * Four outcome codes that a BackendResponse carries as its status.
 */
package app.backend;

public enum ResponseCode {
    OK,
    TRANSIENT_ERROR,
    FATAL_ERROR,
    INVALID_PAYLOAD
}
