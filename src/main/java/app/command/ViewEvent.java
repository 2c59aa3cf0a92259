package app.command;

/**
 * What the update screen tells its view.
 */
public enum ViewEvent {
    SHOW_PROGRESS,
}
