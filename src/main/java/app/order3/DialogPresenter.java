package app.order3;

import app.di.AppComponent;
import app.screen.PresenterScreen;

/**
 * A screen presenter that runs one dialog request at a time: activeRequest is the request in
 * flight and loading is shown while it runs (DeferredAction kind 8 clears both when it ends).
 */
public abstract class DialogPresenter extends PresenterScreen {
    /** The subscription of the request in flight; null when none runs. */
    public n60.c_2 activeRequest;
    /** Whether the loading state is shown. */
    public boolean loading;

    protected DialogPresenter(AppComponent component) {
        super(component);
    }

    /** Shows or hides the loading state. */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
