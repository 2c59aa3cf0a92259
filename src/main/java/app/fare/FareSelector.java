package app.fare;

import app.api.ItemRecord;

/**
 * Chooses the fare shown for a ride: the priced item and the factor applied to quotes.
 */
public interface FareSelector {

    /** The item whose pricing applies, or null when there is none. */
    ItemRecord getItemRecord();

    /** The price multiplier for the quotes. */
    double getFactor();
}
