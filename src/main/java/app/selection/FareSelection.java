package app.selection;

import app.api.ItemRecord;
import app.quote.FareQuote;

import java.util.Collections;
import java.util.List;

/**
 * The fare quotes for a ride, the item they were asked for (null when unknown) and the quote
 * selected among them (null when none could be chosen). EMPTY has no quotes.
 */
public final class FareSelection {
    public static final FareSelection EMPTY = new FareSelection(Collections.EMPTY_LIST, null, null);

    public final List quotes;
    public final ItemRecord item;
    public final FareQuote selected;

    public FareSelection(List quotes, ItemRecord item, FareQuote selected) {
        this.quotes = quotes;
        this.item = item;
        this.selected = selected;
    }
}
