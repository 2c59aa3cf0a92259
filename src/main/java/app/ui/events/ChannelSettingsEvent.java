package app.ui.events;

/**
 * What the order channel settings screen is told to show.
 */
public enum ChannelSettingsEvent {
    SHOW_PROGRESS
}
