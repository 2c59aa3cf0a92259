package app.cardlink;

import app.card.CardInfo;

/** The result of linking a card: its payload is the card. */
public final class CardLinkResult {
    public CardInfo payload;
}
