package app.ui.events;

/**
 * What the work profile screen is told to show. The screen dispatches on the ordinal, so the order of the
 * constants is part of the contract.
 */
public enum ProfileEventType {
    SHOW_PROGRESS,
    SET_PHOTO,
    SET_NAME,
    SET_LICENSE,
    SHOW_PHOTO_OPTIONS,
    CLOSE,
    SHOW_PERMISSION_DIALOG,
    SHOW_LICENSE_REQUIRED,
    SHOW_API_ERROR,
    SHOW_CONNECTION_ERROR,
    SHOW_UNKNOWN_ERROR
}
