package protocol;

/**
 * An entry of a list from the server, with its kind.
 */
public final class ProtocolEntry {
    public EntryType type;
}
