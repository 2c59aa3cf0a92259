package app.cardconfirm;

import app.card.CardInfo;

/** The result of confirming a card: its payload is the card. */
public final class CardConfirmResult {
    public CardInfo payload;
}
