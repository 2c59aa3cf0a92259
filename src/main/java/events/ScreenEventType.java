package events;

/**
 * What the drive-me-home page's presenter tells its view (the vehicle info controller): show or
 * hide the progress (SHOW_PROGRESS, with whether it shows), or show the error for a while
 * (SHOW_ERROR). The view dispatches on the ordinal.
 */
public enum ScreenEventType {
    SHOW_PROGRESS,
    SHOW_ERROR
}
