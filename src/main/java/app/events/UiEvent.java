package app.events;

/**
 * Notices an offer presenter shows on its screen.
 */
public enum UiEvent {
    NOTIFY_STATUS_UPDATE_FAILED,
    SHOW_ADD_CREDIT_DIALOG,
    NOTIFY_SWITCHING_SUBSCRIPTION
}
