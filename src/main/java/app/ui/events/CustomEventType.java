package app.ui.events;

/**
 * The profile form's own updates, sent inside a CUSTOM state change. The form dispatches on
 * the ordinal.
 */
public enum CustomEventType {
    SET_NAME_VISIBLE,
    ENABLE_EDIT,
    SET_NAME,
    SHOW_LICENSE_ERROR,
    SHOW_PHOTO_DIALOG,
    SHOW_PHOTO_NOTICE,
    SET_TERMS_VISIBLE
}
