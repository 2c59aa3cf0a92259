package app.api;

/** The server's answer to a card deletion. The order of the constants matters to ResponseExtractor. */
public enum DeleteCardResult {
    ERROR,
    OK,
    CARD_HAS_ACTIVE_PAYMENTS,
}
