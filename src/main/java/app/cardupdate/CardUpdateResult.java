package app.cardupdate;

import app.card.CardInfo;

/** The result of updating a card: its payload is the card. */
public final class CardUpdateResult {
    public CardInfo payload;
}
