package app.cardadd;

import app.card.CardInfo;

/** The result of adding a card: its payload is the card. */
public final class CardAddResult {
    public CardInfo payload;
}
