package app.api;

/** The state of a saved card; expired cards are left out of the payment choices. */
public enum CardState {
    ACTIVE,
    EXPIRED,
}
