package storage;

import data.KeyValueStore;

/**
 * The settings a service call keeps (DeepLinkDependencies.settings): the values stored by key in
 * the app's preferences.
 */
public final class SettingsStore {
    public final KeyValueStore store;

    public SettingsStore(KeyValueStore store) {
        this.store = store;
    }
}
