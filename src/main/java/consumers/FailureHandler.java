package consumers;

import android.util.Log;

/**
 * Runs when a pipeline could not run a task it was given, because it was already released.
 * kind 16 is the GL pipeline's: the dropped task is only logged, as nothing waits on it.
 */
public final class FailureHandler implements Runnable {
    public final int kind;

    public FailureHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        Log.w("FailureHandler", "Task dropped: the pipeline is released (kind " + kind + ")");
    }
}
