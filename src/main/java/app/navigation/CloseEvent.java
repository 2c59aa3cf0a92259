package app.navigation;

/**
 * The navigation settings view asks its screen to close.
 */
public final class CloseEvent implements app.bus.Event {
}
