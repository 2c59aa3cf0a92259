package app.launcher;

import java.util.function.Supplier;

/**
 * Opens child screens for a screen.
 */
public interface ScreenLauncher {

    /**
     * Opens the screen that screen supplies on top of owner. The result is the closed screen's
     * result passed through onResult (a Function, or null to keep it as it is); it is empty when
     * the screen is closed with no result.
     */
    m60.h_2 open(Object owner, Supplier screen, Object onResult);
}
