package entries;

/**
 * A key and its value, waiting to be put into an entry sink.
 */
public final class Entry {
    public final String key;
    public final Object value;

    public Entry(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
