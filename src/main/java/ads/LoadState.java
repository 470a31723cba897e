/*
 * Mutable per-load record passed along with the ad; markClosed sets closed to true and nothing
 * here clears it.
 */
package ads;

/**
 * State of one native ad load: whether the ad was closed, and the result the full layout records
 * once it is shown (1).
 */
public final class LoadState {
    public boolean closed;
    public int result;

    public final void markClosed() {
        this.closed = true;
    }
}
