package app.ui.events;

/**
 * What the offer screen is told. The screen dispatches on the ordinal, so the order of the
 * constants is part of the contract.
 */
public enum OfferEventType {
    SET_MEASUREMENT,
    SET_AVAILABLE,
    SET_DRIVER_PROFILE,
    SHOW_OFFER,
    START_COUNTDOWN,
    SET_AUTO_ACCEPT,
    SEND_REQUEST,
    SHOW_NOTICE,
    SHOW_PENDING_DIALOG,
    SHOW_WAIT_DIALOG,
    DISMISS_PENDING_DIALOG,
    SHOW_CONFIRM_DIALOG
}
