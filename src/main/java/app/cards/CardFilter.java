package app.cards;

import java.util.List;

/**
 * Keeps only the items that are among the cards the screen was opened with.
 */
public final class CardFilter implements p60.i_2 {
    public final List cards;

    public CardFilter(List cards) {
        this.cards = cards;
    }

    @Override
    public final boolean test(Object item) {
        return cards.contains(item);
    }
}
