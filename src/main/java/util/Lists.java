package util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** List helpers. */
public final class Lists {
    private Lists() {
    }

    /** A new list of the items; empty for null. */
    public static List from(Collection items) {
        return items == null ? new ArrayList() : new ArrayList(items);
    }
}
