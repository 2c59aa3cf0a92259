/*
 * Matches a record by extracting one value and handing it to the ValueTest. The test alone
 * decides, and a null value reaches it unchanged.
 */
package query.filter;

import records.DataRecord;

public final class ExtractingFilter implements RecordFilter {
    public final Extractor extractor;
    public final ValueTest test;

    public ExtractingFilter(final Extractor extractor, final ValueTest t) {
        this.extractor = extractor;
        test = t;
    }

    @Override
    public final boolean matches(final DataRecord r) {
        final var value = extractor.extract(r);
        return test.test2(value);
    }
}
