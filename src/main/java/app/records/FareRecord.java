package app.records;

import app.cache.CacheKey;
import app.format.AmountFormatter;
import app.format.DateFormatter;

/**
 * A fare row of a cached feed: the key of its feed and the formatters its amounts and dates are
 * shown with.
 */
public final class FareRecord {

    public final CacheKey key;
    public final AmountFormatter amountFormatter;
    public final DateFormatter dateFormatter;

    public FareRecord(CacheKey key, AmountFormatter amountFormatter, DateFormatter dateFormatter) {
        this.key = key;
        this.amountFormatter = amountFormatter;
        this.dateFormatter = dateFormatter;
    }
}
