package app.network;

import protocol.BackendError;

/**
 * The server answered a request with an error: error holds its code and message.
 */
public final class ApiException extends RuntimeException {
    public final BackendError error;

    public ApiException(BackendError error) {
        super("Backend error " + error.code + ": " + error.message);
        this.error = error;
    }
}
