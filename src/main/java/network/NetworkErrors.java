package network;

import java.io.IOException;

/**
 * Tells network failures (no connection, timeouts, unknown hosts: IOExceptions) from other errors.
 */
public final class NetworkErrors {

    private NetworkErrors() {
    }

    /** True when the error or any of its causes is an IOException. */
    public static boolean isNetworkError(Throwable error) {
        for (Throwable t = error; t != null; t = t.getCause()) {
            if (t instanceof IOException) {
                return true;
            }
            if (t.getCause() == t) {
                break;
            }
        }
        return false;
    }
}
