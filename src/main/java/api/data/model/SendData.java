/*
 * Empty holders that only give each analytics Call its response type; nothing is read back from
 * them.
 */
package api.data.model;

/**
 * Answers of the backend's click counters (api/*ClickCallback.php). The app reads none of their
 * fields, so they hold none.
 */
public final class SendData {
    public static final class CountBuyResponse {
    }

    public static final class CountDownloadResponse {
    }

    public static final class CountResponse {
    }

    public static final class SaveResponse {
    }
}
