package app.ui.actions;

/**
 * Represents an offer decision on a pending offer.
 *
 */

public enum OfferDecisionAction {
    /**
     * The user has accepted the offer.
     */
    ACCEPT_OFFER,

    /**
     * The user has rejected the offer.
     */
    REJECT_OFFER,

    /**
     * The user will decide later, but dismiss the current screen now.
     */
    SEE_LATER
}
