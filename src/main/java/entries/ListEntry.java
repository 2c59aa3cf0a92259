package entries;

/**
 * The content of a list row: the value it shows.
 */
public final class ListEntry {
    public final Object value;

    public ListEntry(Object value) {
        this.value = value;
    }
}
