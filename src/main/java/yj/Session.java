package yj;

/**
 * The driver's session as the app graph hands it out (ServiceContainer.createSession): the
 * values kept by key for it (MultiHandler 11's store, the top-up's state holder), in the
 * preferences that the settings store is built over.
 */
public interface Session extends data.KeyValueStore {
    /** The preferences the session's values are kept in. */
    android.content.SharedPreferences preferences();
}
