package tuples;

/**
 * A key with the values grouped under it (for example a destination and its notifications).
 */
public final class Entry {
    public final Object key;
    public final Object values;

    public Entry(Object key, Object values) {
        this.key = key;
        this.values = values;
    }
}
