package app.model;

/**
 * The touches on a touch-aware page: the task its screen observes them by (the listener) runs on
 * each touch.
 */
public final class SwipeState extends wn.ObservableView {
    /** What runs on the next touch: the listener, or null. */
    public Runnable getPendingTask() {
        return listener;
    }
}
