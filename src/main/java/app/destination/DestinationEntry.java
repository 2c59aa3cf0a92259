package app.destination;

/**
 * One saved destination as the server lists it, filed under its key.
 */
public class DestinationEntry {
    public final Object key;

    public DestinationEntry(Object key) {
        this.key = key;
    }
}
