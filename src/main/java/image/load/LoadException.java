/*
 * IOException for failed loads. The status-code constructor writes the url first, so a url u with
 * status 404 gives "u, status code: 404", and keeps the original exception as the cause.
 */
package image.load;

import java.io.IOException;

public final class LoadException extends IOException {

    public LoadException(int statusCode, IOException originalException, String url) {
        super(url + ", status code: " + statusCode, originalException);
    }

    public LoadException() {
    }

    public LoadException(String message) {
        super(message);
    }

    public LoadException(String message, Throwable cause) {
        super(message, cause);
    }

    public LoadException(Throwable cause) {
        super(cause);
    }
}
