package wn;

/**
 * What a screen observes the driver's actions on: each action runs listener while one is set. The
 * touch-aware pages' swipe state (app.model.SwipeState, run on each touch) is one.
 */
public class ObservableView {
    public Runnable listener;
}
