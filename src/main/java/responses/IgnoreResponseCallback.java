package responses;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback of the click counters: the counters are best effort, so the answer and any failure are
 * ignored. kind only tells the senders apart.
 */
public final class IgnoreResponseCallback implements Callback {
    public final int kind;

    public IgnoreResponseCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onResponse(Call call, Response response) {
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
    }
}
