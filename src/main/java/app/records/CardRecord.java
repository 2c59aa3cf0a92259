package app.records;

import app.api.CardStatus;
import app.model.Destination;

/**
 * What the server keeps of a saved card: where its linking stands and the destination (the card's
 * payment account) it belongs to.
 */
public final class CardRecord {
    public CardStatus status;
    public Destination destination;
}
