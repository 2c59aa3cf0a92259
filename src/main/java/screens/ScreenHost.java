package screens;

import presenters.ScreenPresenter;
import refresh.Refresher;

/**
 * Hosts one screen: the presenter shown in it (null when none), whether it has closed, its view and
 * how it finishes.
 */
public abstract class ScreenHost {
    public ScreenPresenter presenter;
    public boolean closed;

    /** The view the host shows; refresh redraws it. */
    public abstract Refresher view();

    /** Closes the host's screen. */
    public abstract void finish();
}
