package app.ui.events;

/**
 * What a refreshable list screen is told to show.
 */
public enum RefreshEvent {
    SHOW_PROGRESS
}
