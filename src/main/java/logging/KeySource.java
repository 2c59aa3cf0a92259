package logging;

/**
 * Hands out the key that token payments are sent with; the current entry may change between
 * payments, so callers ask for it each time.
 */
public interface KeySource {

    /** The entry in force now. */
    Entry current();

    /** One entry of the source. */
    interface Entry {
        String key();
    }
}
