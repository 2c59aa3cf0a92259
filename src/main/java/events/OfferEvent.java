package events;

/**
 * What the shared offer presenter tells the offer screen: working state, sound, the outcome of a
 * disposed offer, or a CUSTOM event carrying an OfferEventKind.
 */
public enum OfferEvent {
    SET_WORKING,
    STOP_SOUND,
    NOTIFY_OFFER_IS_NOT_DISPOSED,
    NOTIFY_OFFER_DISPOSED_CANCELLED,
    NOTIFY_OFFER_DISPOSED_ANOTHER_WIN,
    CUSTOM
}
