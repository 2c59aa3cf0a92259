package offerevents;

/**
 * What an event of the offer page asks the page to do; OfferPresenter dispatches on the ordinal,
 * so the order of the constants matters. The payload each one carries is named beside it.
 */
public enum OfferEventType {
    /** Boolean: whether the offer may still be cancelled; the page's buttons follow it. */
    SET_CANCELLABLE,
    /** MeasurementUnit: the units distances are shown in. */
    SET_MEASUREMENT_UNIT,
    /** Order: the order to show. */
    SHOW_OFFER,
    /** No payload: tell the driver the offer is no longer available. */
    SHOW_UNAVAILABLE,
    /** Boolean: whether the accept button shows the hold text. */
    SET_HOLD,
    /** OfferError: the offer could not be taken. */
    SHOW_OFFER_ERROR,
    /** Pair of OrderStatus and OrderError: the order could not be changed. */
    SHOW_ORDER_ERROR,
    /** No payload: the notice shown before a cancellation. */
    SHOW_CANCEL_NOTICE,
    /** No payload: the warning that asks whether to cancel the order. */
    SHOW_CANCEL_WARNING,
    /** List of cancellation reasons to choose from. */
    SHOW_CANCEL_REASONS,
    /** No payload: asks for a cancellation reason in the driver's own words. */
    SHOW_CUSTOM_CANCEL_REASON,
    /** CancellationFee: asks the driver to confirm the fee of cancelling. */
    SHOW_CANCELLATION_FEE
}
