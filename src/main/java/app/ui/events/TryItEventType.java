package app.ui.events;

/**
 * What the promo screen is told to show. The screen dispatches on the ordinal, so the order of the
 * constants is part of the contract.
 */
public enum TryItEventType {
    SET_MEDIA_URL,
    SET_PROMO_TYPE
}
