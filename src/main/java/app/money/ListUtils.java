package app.money;

import java.util.List;

/** Turns lists into streams of their items. */
public final class ListUtils {

    private ListUtils() {
    }

    /** A stream that emits each item of the list in order, then completes. */
    public static m60.m wrap(List items) {
        return m60.m.o(items);
    }
}
