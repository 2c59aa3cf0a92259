package chat;

import android.util.Log;

/**
 * Error consumers that need no captured state, chosen by kind. Kind 1 (an offer status change that
 * failed) logs the error and hands it to the global error hook. As an action, kind 1 ends the
 * offer screen's go-offline request when it completes.
 */
public final class ErrorHandlers implements p60.f_2<Object>, p60.a_2 {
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

    /** The request completed: only noted in the log. */
    @Override
    public void run() {
        // guess: the go-offline change finished; the offer screen has nothing left to do for it.
        Log.d("ErrorHandlers", "Completed (kind " + kind + ")");
    }
}
