package app.card;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The choices of a card expiry picker: the months and the years the driver can pick from, in the
 * order shown.
 */
public final class ExpiryDate {
    public final List months;
    public final List years;

    public ExpiryDate(Collection months, Collection years) {
        this.months = new ArrayList(months);
        this.years = new ArrayList(years);
    }
}
