package app.handlers;

import android.util.Log;

/**
 * Logs a failed request before the stream turns it into a failure result; kind tells the call
 * site (28: a confirmation).
 */
public final class ErrorMapper implements p60.f_2<Throwable> {

    public final int kind;

    public ErrorMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        Log.w("ErrorMapper", "Request " + kind + " failed.", error);
    }
}
