package app.cards;

import app.api.ResultStatus;

import cards.Card;

import java.util.Collection;
import java.util.LinkedHashSet;

/**
 * The steps of the cards screen's chains over the driver's saved cards, chosen by kind: 8 and 9
 * test a card, 10 and 11 map the cards to the ids of the card selected (SELECT_CARD, CardsPresenter
 * case 3 in the first commit), 12 turns the removed cards into the request's result.
 */
public final class CardMapper implements p60.i_2, p60.h_2 {
    public final int kind;

    public CardMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object item) {
        switch (kind) {
            case 8:
                // guess: only the saved cards of a group pass, not other entries of the feed.
                return item instanceof Card;
            case 9:
                // guess: a card without an id cannot be selected.
                return ((Card) item).getId() != null;
            default:
                throw new IllegalStateException("CardMapper kind " + kind + " is not a test");
        }
    }

    @Override
    public Object apply_2(Object value) {
        switch (kind) {
            case 10:
                return ((Card) value).getId();
            case 11:
                // guess: each id once, in the order the cards came.
                return new LinkedHashSet((Collection) value);
            case 12:
                // The chain fails on any error (which the screen maps to ERROR), so a list that
                // arrives means every card went.
                return ResultStatus.SUCCESS;
            default:
                throw new IllegalStateException("CardMapper kind " + kind + " is not a mapping");
        }
    }
}
