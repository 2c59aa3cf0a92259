/*
 * Decides whether one DataRecord passes. ExtractingFilter, AllMatchFilter and NeverMatch implement
 * it.
 */
package query.filter;

import records.DataRecord;

public interface RecordFilter {
    boolean matches(DataRecord r);
}
