package formatters;

import java.util.function.Function;

/**
 * Turns a value into the text a log line shows for it. Kind 4 quotes a config key ("key"); every
 * other kind writes the value as it is.
 */
public final class KeyFormatter implements Function<Object, String> {

    public final int kind;

    public KeyFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public String apply(Object value) {
        if (kind == 4) {
            return "\"" + value + "\"";
        }
        return String.valueOf(value);
    }
}
