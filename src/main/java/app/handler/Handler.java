package app.handler;

import android.os.Looper;

/**
 * A handler on the main thread, for screens and timers that post work to the UI.
 */
public class Handler extends android.os.Handler {

    public Handler() {
        super(Looper.getMainLooper());
    }
}
