package app.formatters;

import java.util.function.Function;

/**
 * Turns a value into the text a button shows (kind 5); null gives "".
 */
public final class TextFormatter implements Function<Object, String> {

    public final int kind;

    public TextFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public String apply(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
