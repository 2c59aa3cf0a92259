package app.ui.events;

/**
 * What the offer screen is told by its presenter (the instant and the see-later offer presenters
 * and their shared base). The screen dispatches on the ordinal, so the order of the constants is
 * part of the contract: TripPresenter acts on 1 to 11.
 */
public enum OfferEventType {
    CUSTOM,
    SET_AVAILABLE,
    SET_MEASUREMENT,
    SET_OFFER_INFO,
    PLAY_SOUND,
    STOP_SOUND,
    SEND_REQUEST,
    SHOW_NOTICE,
    SHOW_PENDING_DIALOG,
    SHOW_WAIT_DIALOG,
    DISMISS_PENDING_DIALOG,
    SHOW_CONFIRM_DIALOG,
    SET_WORKING,
    NOTIFY_OFFER_IS_NOT_DISPOSED,
    NOTIFY_OFFER_DISPOSED_CANCELLED,
    NOTIFY_OFFER_DISPOSED_ANOTHER_WIN
}
