package events;

/**
 * Navigation the cards screen asks its view for; OPEN_URL carries the address to open.
 */
public enum NavigationEvent {
    OPEN_URL
}
