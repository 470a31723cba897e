/*
 * Value object pairing a non-null ResponseCode with a wait time in milliseconds, with equals and
 * hashCode computed over both fields.
 */
package app.backend;

public final class BackendResponse {
    public final ResponseCode status;
    public final long nextRequestWaitMillis;

    /**
     * A null code throws NullPointerException, so status is never null and equals and hashCode can
     * call its methods directly.
     */
    public BackendResponse(ResponseCode responseCode, long nextRequestWaitMillis) {
        if (responseCode != null) {
            this.status = responseCode;
            this.nextRequestWaitMillis = nextRequestWaitMillis;
            return;
        }
        throw new NullPointerException("Null status");
    }

    public final boolean equals(Object other) {
        if (other == this) return true;
        else if (other instanceof BackendResponse) {
            BackendResponse response = (BackendResponse)other;
            return this.status.equals(response.status) && this.nextRequestWaitMillis == response.nextRequestWaitMillis;
        }
        return false;
    }

    public final int hashCode() {
        int statusHash = this.status.hashCode();
        long waitMillis = this.nextRequestWaitMillis;
        // 0xF4243 equals 1000003, the multiplier used. The long is folded by XORing its high and
        // low halves: 4294967301 (2^32 + 5) becomes 1 ^ 4294967301 = 4294967300, which casts to 4.
        return (statusHash ^ 0xF4243) * 1000003 ^ ((int)(waitMillis >>> 0x20 ^ waitMillis));
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("BackendResponse{status=" + this.status + ", nextRequestWaitMillis=");
        builder.append(this.nextRequestWaitMillis);
        builder.append("}");
        return builder.toString();
    }

}
