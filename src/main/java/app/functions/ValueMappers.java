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
                // The wallet's state gives its balance (the wallet page's SET_BALANCE, a Money).
                return ((QueryOptions) value).balance;
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
