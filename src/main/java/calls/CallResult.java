package calls;

import java.util.concurrent.CompletableFuture;

import retrofit2.Call;

/** The future of one call; cancelling it cancels the call. */
public final class CallResult extends CompletableFuture<Object> {
    public final Call call;

    public CallResult(Call call) {
        this.call = call;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Only cancel(true) stops the request; cancel(false) settles the future while the call
        // goes on.
        if (mayInterruptIfRunning) {
            call.cancel();
        }
        return super.cancel(mayInterruptIfRunning);
    }
}
