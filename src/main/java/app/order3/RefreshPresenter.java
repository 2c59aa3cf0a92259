package app.order3;

import app.di.AppComponent;
import app.screen.PresenterScreen;

/**
 * A list screen presenter that can be refreshed: refreshing is set while a refresh runs, and
 * DeferredAction kind 11 resets it, reloads the items and hides the progress (RefreshEvent).
 */
public abstract class RefreshPresenter extends PresenterScreen {
    /** Whether a refresh is running. */
    public boolean refreshing;

    protected RefreshPresenter(AppComponent component) {
        super(component);
    }

    /** Reloads and shows the list's items; each list screen loads them its own way. */
    public abstract void refreshItems();
}
