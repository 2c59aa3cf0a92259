package booking;

import app.api.ItemRecord;

/** Checks on an order's item. */
public final class BookingChecks {
    private BookingChecks() {
    }

    // guess: an item is flagged when it carries a display policy (a rule on when its order may be
    // cancelled); the page then shows the flagged row.
    public static boolean isFlagged(ItemRecord item) {
        return item.policy != null;
    }
}
