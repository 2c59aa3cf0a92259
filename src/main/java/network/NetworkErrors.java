package network;

import java.io.IOException;

/**
 * Tells network failures (no connection, unknown hosts: IOExceptions; a request with no reply in time) from other errors.
 */
public final class NetworkErrors {

    private NetworkErrors() {
    }

    /** True when the error or any of its causes is an IOException or a request's timeout. */
    public static boolean isNetworkError(Throwable error) {
        for (Throwable t = error; t != null; t = t.getCause()) {
            if (t instanceof IOException || t instanceof java.util.concurrent.TimeoutException) {
                return true;
            }
            if (t.getCause() == t) {
                break;
            }
        }
        return false;
    }
}
