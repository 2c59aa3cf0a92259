package app.ui.actions;

/**
 * Represents various actions relating to job estimation - from accepting an offer to declining it entirely.
 *
 */

public enum EstimationAction {

    /**
     * The driver has decided to accept the offered amount as is.
     */
    ACCEPT_OFFER,

    /**
     * The driver has decided to bid on the offer.
     */
    BID_OFFER,

    /**
     * The driver has decided to reject the offer.
     */
    REJECT_OFFER,

    /**
     * The driver has opened the custom estimation page.
     */
    OPEN_CUSTOM_ESTIMATION_PAGE,

    /**
     * The driver has decided to manually input price.
     */
    OPEN_CUSTOM_MANUALLY_ESTIMATION_PAGE,

    /**
     * The driver has picked some custom asking price.
     */
    SET_CUSTOM_ESTIMATION,

    /**
     * The driver has decided to go offline.
     */
    GO_OFFLINE,

    /**
     * The driver has confirmed going offline.
     */
    GO_OFFLINE_CONFIRM,

    /**
     * The driver notice on status switch has been confirmed.
     */
    STATUS_SWITCH_MESSAGE_CONFIRM,

    /**
     * The driver's notice on status switch has been declined.
     */
    STATUS_SWITCH_MESSAGE_DECLINE
}
