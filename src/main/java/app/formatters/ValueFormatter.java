package app.formatters;

import java.util.function.Function;

/**
 * Turns a value into its display text; null gives "". kind tells the call site.
 */
public final class ValueFormatter implements Function<Object, String> {

    public final int kind;

    public ValueFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public String apply(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /** The value as text, as apply gives it. */
    public String format(String value) {
        return apply(value);
    }
}
