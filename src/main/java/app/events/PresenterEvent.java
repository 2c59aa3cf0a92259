package app.events;

/**
 * What an order presenter tells its screen (OrderPresenter its page's OfferPresenter, which
 * dispatches on the ordinal, so the order of the constants matters). The payload each one carries
 * is named beside it.
 */
public enum PresenterEvent {
    /** Boolean: a request for the order is on its way; the page's buttons are off meanwhile. */
    SET_WORKING,
    /** Measurement: the units distances are shown in (its units). */
    SET_MEASUREMENT,
    /** Order: the order to show. */
    SET_ORDER_INFO,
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
    SHOW_CANCELLATION_FEE,
    // guess: where the four below stand among the others is not known; the page takes none of them.
    SET_HAS_OTHER_RUNNING_ORDER,
    NOTIFY_STATUS_UPDATE_FAILED,
    NOTIFY_ORDER_CANCELLED,
    NOTIFY_ORDER_DISPOSED
}
