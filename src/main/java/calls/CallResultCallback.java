/*
 * Settles a CallResult future from a Retrofit callback. Kind 0 completes with the whole Response
 * whatever its status. Any other kind completes with the body of a 2xx response and fails with
 * HttpException otherwise. A transport failure fails the future for either kind.
 */
package calls;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/** Completes a CallResult: kind 0 with the whole response, kind 1 with the body of a success. */
public final class CallResultCallback implements Callback {
    public final CallResult result;
    public final int kind;

    public CallResultCallback(CallResult result, int kind) {
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Every kind other than 0 takes the body path, not only 1.
        if (kind == 0) {
            result.complete(response);
        } else if (response.isSuccessful()) {
            // A successful response with no body, such as a 204, completes the future with null.
            result.complete(response.body());
        } else {
            result.completeExceptionally(new HttpException(response));
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        result.completeExceptionally(t);
    }
}
