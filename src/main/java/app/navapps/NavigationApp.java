package app.navapps;

/**
 * Navigation apps a driver can hand a route to.
 */
public enum NavigationApp {
    GOOGLE_MAPS, WAZE, YANDEX_NAVIGATOR
}
