package query.filter;

import app.chat.ArgBiFunction;

import records.DataRecord;

/**
 * Rejects every record.
 */
public final class NeverMatch implements RecordFilter {
    @Override
    public final boolean matches(final DataRecord r) {
        // read only so that RuleParser gets initialized
        final ArgBiFunction adapter = RuleParser.primaryAdapter;
        return false;
    }
}
