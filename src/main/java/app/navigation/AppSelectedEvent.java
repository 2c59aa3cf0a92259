package app.navigation;

import app.navapps.NavigationApp;

/**
 * The driver picked a navigation app in the navigation settings list.
 */
public final class AppSelectedEvent implements app.bus.Event {
    public final NavigationApp app;

    public AppSelectedEvent(NavigationApp app) {
        this.app = app;
    }
}
