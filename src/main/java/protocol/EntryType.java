package protocol;

/**
 * The kind of a protocol entry. Kinds are compared by identity, so each kind is one instance.
 */
public final class EntryType {
    public final String name;

    public EntryType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
