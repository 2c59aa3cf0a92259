package driver;

/**
 * Actions of the incoming offer screen. The presenter dispatches on the ordinal, so the order is
 * part of the contract.
 */
public enum OfferActionType {
    /** The driver declined the offer. */
    DECLINE,
    /** The offer ran out of time. */
    TIMEOUT,
    /** Keep the offer for later and close the screen. */
    SEE_LATER,
    /** The driver is not available for offers now. */
    SET_UNAVAILABLE,
    /** Ask for the permissions the offer needs. */
    REQUEST_PERMISSIONS,
    /** Send the estimated time of arrival chosen by the driver. */
    SET_ETA,
    /** Ask whether to go offline. */
    GO_OFFLINE,
    /** Going offline was confirmed. */
    CONFIRM_GO_OFFLINE,
    /** Rush hour: take a break. */
    RUSH_HOUR_GO_OFF,
    /** Rush hour: stay available. */
    RUSH_HOUR_STAY,
    /** The driver takes the offer (the page's slider). */
    ACCEPT
}
