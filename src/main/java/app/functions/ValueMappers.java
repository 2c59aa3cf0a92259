package app.functions;

import java.util.function.Function;

import app.query.QueryOptions;

/** Small value mappers for Optional.map, chosen by kind. */
public final class ValueMappers implements Function {
    public final int kind;

    public ValueMappers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 20:
                // guess: the online state of a query is the set of channels it listens on.
                return ((QueryOptions) value).channels;
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
