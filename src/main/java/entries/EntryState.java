package entries;

import java.util.List;

/**
 * The entries shown in front of a list and the one that is current; currentIndex is -1 when none
 * is.
 */
public final class EntryState {
    public final List<Object> data;
    public int currentIndex = -1;

    public EntryState(List<Object> data) {
        this.data = data;
    }

    /** The entry at index, or null when there is none there. */
    public Object valueAt(int index, List<Object> entries) {
        return index >= 0 && index < entries.size() ? entries.get(index) : null;
    }
}
