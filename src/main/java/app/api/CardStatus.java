package app.api;

/** Where a card linked to the account stands. */
public enum CardStatus {
    /** Accepted, but the link is still being confirmed. */
    ACCEPTED_PENDING
}
