/*
 * Pulls one value out of a DataRecord, which ExtractingFilter then tests.
 */
package query.filter;

import records.DataRecord;

public interface Extractor {
    Object extract(final DataRecord r);
}
