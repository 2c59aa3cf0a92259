package collect;

import java.util.Collection;
import java.util.Collections;

/**
 * Collects the entries an entry state adds in front of a list.
 */
public final class EntryCollector {
    private EntryCollector() {
    }

    /**
     * The value of the current entry, when there is one and the requested index is either none
     * (null) or the current one; otherwise nothing.
     */
    public static Collection<Object> collect(Object state, Integer index, int current, Object value) {
        if (value == null || (index != null && index != current)) {
            return Collections.emptyList();
        }
        return Collections.singletonList(value);
    }
}
