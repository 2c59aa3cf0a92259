package dependencies;

import app.providers.Provider2;
import data.KeyValueStore;

/**
 * Gives the app's key-value store; each call asks the provider, which the app fills when it
 * builds its graph.
 */
public final class StorageModule {
    public Provider2 keyValueStoreProvider;

    public KeyValueStore keyValueStore() {
        return (KeyValueStore) keyValueStoreProvider.get();
    }
}
