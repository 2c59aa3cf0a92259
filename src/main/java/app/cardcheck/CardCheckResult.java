package app.cardcheck;

import app.card.CardInfo;

/** The result of checking a card: its payload is the card. */
public final class CardCheckResult {
    public CardInfo payload;
}
