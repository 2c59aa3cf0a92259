package app.formatting;

import java.util.function.Function;

/**
 * Makes the text a filter panel shows for one of its options (kind 24): the option's own text;
 * no option gives "".
 */
public final class LabelFormatter implements Function<Object, String> {

    public final int kind;

    public LabelFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public String apply(Object option) {
        return option == null ? "" : option.toString();
    }
}
