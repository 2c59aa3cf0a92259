package di;

import app.providers.Provider2;
import dependencies.StorageModule;
import providers.ProviderSet;

/**
 * What the order status tracker needs: the API client and endpoint providers, the storage and the
 * tracker's config. The app fills the fields when it builds its graph.
 */
public final class TrackerModule {
    public ProviderSet providers;
    public StorageModule storage;
    public Provider2 configProvider;

    public Object provideConfig() {
        return configProvider.get();
    }
}
