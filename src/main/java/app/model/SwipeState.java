package app.model;

/**
 * A swipe being tracked; pendingTask runs on the next touch.
 */
public final class SwipeState {
    public Runnable pendingTask;
}
