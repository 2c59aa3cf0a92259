/*
 * Matches a record only when every filter in the list accepts it. Each element is tested through a
 * FilterPredicate built with the record, and an empty list matches every record.
 */
package query.filter;

import app.booking.FilterPredicate;

import java.util.List;

import records.DataRecord;

public final class AllMatchFilter implements RecordFilter {
    public final List filters;

    public AllMatchFilter(final List filters) {
        this.filters = filters;
    }

    @Override
    public final boolean matches(final DataRecord r) {
        return filters.stream().allMatch(new FilterPredicate(r, 7));
    }
}
