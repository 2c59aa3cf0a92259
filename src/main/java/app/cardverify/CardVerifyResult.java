package app.cardverify;

import app.card.CardInfo;

/** The result of verifying a card: its payload is the card. */
public final class CardVerifyResult {
    public CardInfo payload;
}
