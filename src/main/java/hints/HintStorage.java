package hints;

/** Where the onboarding hints keep their counters: store.preferences over the key-value store. */
public final class HintStorage {
    public final Store store;

    public HintStorage(keyvalue.KeyValueStore keyValueStore) {
        this.store = new Store(new prefs.ObservablePreferences(keyValueStore));
    }

    /** The watched preferences the hint counters are kept in. */
    public static final class Store {
        public final prefs.ObservablePreferences preferences;

        Store(prefs.ObservablePreferences preferences) {
            this.preferences = preferences;
        }
    }
}
