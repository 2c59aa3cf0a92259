package app.ui.events;

/**
 * What the address list screen is told to show.
 */
public enum AddressListEvent {
    SHOW_HINTS
}
