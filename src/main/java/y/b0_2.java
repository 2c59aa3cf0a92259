package y;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * The auto-exposure precapture step of a still capture: a is the camera control whose part h
 * starts the precapture, b the capture's state, whose flag b records that it was started.
 */
public final class b0_2 {
    public final Control a;
    public final State b;

    public b0_2(Control a, State b) {
        this.a = a;
        this.b = b;
    }

    /** The camera control; h starts the auto-exposure precapture. */
    public static final class Control {
        public final Precapture h;

        public Control(Precapture h) {
            this.h = h;
        }
    }

    /** Starts the auto-exposure precapture and completes the completer when it has converged. */
    public interface Precapture {
        void e(CallbackToFutureAdapter.Completer<Object> completer);
    }

    /** The state of one capture: b is true once the precapture was started. */
    public static final class State {
        public boolean b;
    }
}
