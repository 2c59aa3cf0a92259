package callback;

import app.animation.FrameScheduler;

/**
 * A posted callback; kind 25 runs the next countdown tick of a FrameScheduler.
 */
public final class CallbackRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public CallbackRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only the countdown ticker (kind 25) posts this runnable.
        ((FrameScheduler) target).scheduleTick();
    }
}
