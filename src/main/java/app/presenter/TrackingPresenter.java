package app.presenter;

import app.di.AppComponent;
import app.screen.PresenterScreen;
import app.session2.RideStateHolder;

/**
 * A screen presenter that reports what the driver does on it with track, and builds its content
 * controller from the ride state it holds.
 */
public abstract class TrackingPresenter extends PresenterScreen {
    /** The ride state the screen's controller is built from. */
    public final RideStateHolder holder;

    public TrackingPresenter(AppComponent component) {
        super(component);
        this.holder = scope;
    }
}
