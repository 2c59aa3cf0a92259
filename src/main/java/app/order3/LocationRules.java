package app.order3;

import app.permission.LocationPermissionHandler;
import app.screen.PresenterScreen;

/**
 * When a location screen may ask the driver to turn on the location features: only while it is
 * started and shows no dialog of its own.
 */
public final class LocationRules {

    // guess: the rules are the screen's own state; nothing else in the app says what they check.
    public boolean check(PresenterScreen screen) {
        if (!screen.started) {
            return false;
        }
        return !(screen instanceof LocationPermissionHandler) || !((LocationPermissionHandler) screen).isDialogShowing();
    }
}
