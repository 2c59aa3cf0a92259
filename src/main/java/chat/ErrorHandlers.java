package chat;

import android.util.Log;

/**
 * Error consumers that need no captured state, chosen by kind. Kind 1 (an offer status change that
 * failed) logs the error and hands it to the global error hook.
 */
public final class ErrorHandlers implements p60.f_2<Object> {
    public final int kind;

    public ErrorHandlers(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object error) {
        Throwable throwable = (Throwable) error;
        Log.w("ErrorHandlers", "Unhandled error (kind " + kind + ")", throwable);
        app.payment3.q_2.g(throwable);
    }
}
