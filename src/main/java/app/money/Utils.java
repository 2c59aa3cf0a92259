package app.money;

import java.util.ArrayList;
import java.util.Collection;
import java.util.function.Function;

/** Text and list helpers for screen bindings. */
public final class Utils {

    private Utils() {
    }

    /** True when the text has at least one non-whitespace character. */
    public static boolean isNotBlank(String text) {
        return text != null && !text.trim().isEmpty();
    }

    /** Each item mapped in order into a new list; null gives an empty list. */
    public static ArrayList mapList(Collection items, Function mapper) {
        return StringTrimmer.mapAll(items, mapper);
    }
}
