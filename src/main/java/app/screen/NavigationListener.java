package app.screen;

/**
 * Told by the activity controller whether any activity of the app is alive, so that it knows
 * when navigation requests are queued rather than started.
 */
public interface NavigationListener {

    void setHasActivity(boolean hasActivity);
}
