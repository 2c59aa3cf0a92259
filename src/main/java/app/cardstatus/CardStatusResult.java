package app.cardstatus;

import app.card.CardInfo;

/** The result of asking for a card's status: its payload is the card. */
public final class CardStatusResult {
    public CardInfo payload;
}
