package app.routingbase;

import java.util.function.Supplier;

import app.launcher.ScreenLauncher;

/**
 * Opens child screens for a presenter through the app's screen launcher (navigator).
 */
public class BaseRouter {

    /** The screen launcher the screens open through. */
    public final Object navigator;

    public BaseRouter(ScreenLauncher navigator) {
        this.navigator = navigator;
    }

    /**
     * Opens the screen that screen supplies on top of owner and completes when it is closed;
     * onResult gets the closed screen's result.
     */
    public final m60.a_2 open(Object owner, Supplier screen, Object onResult) {
        return ((ScreenLauncher) navigator).open(owner, screen, onResult).i();
    }
}
