package errors;

import java.io.IOException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeoutException;

/**
 * Tells the errors the app expects in normal use (no network, timeouts, cancelled work) from the
 * ones that point to a fault and are worth reporting.
 */
public final class ErrorClassifier {
    private ErrorClassifier() {
    }

    public static boolean isExpected(Throwable error) {
        for (Throwable e = error; e != null; e = e.getCause()) {
            if (e instanceof IOException || e instanceof TimeoutException
                    || e instanceof CancellationException) {
                return true;
            }
            if (e.getCause() == e) {
                break;
            }
        }
        return false;
    }
}
