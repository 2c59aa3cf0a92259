package app.connection;

import java.util.function.Function;

/**
 * Maps the trips of a summary into the entries published for its destination. Kind 22 publishes
 * each trip as it came in the summary.
 */
public final class EntryMapper implements Function {
    public final Object context;
    public final int kind;

    public EntryMapper(Object context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object trip) {
        return trip;
    }
}
