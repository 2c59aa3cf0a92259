package di;

import app.driver.online.OfferSource;
import app.providers.Provider2;
import dependencies.StorageModule;
import providers.ProviderSet;

/**
 * What the order status tracker needs: the API client and endpoint providers, the storage, the
 * tracker's config and the offer source. The app fills the fields when it builds its graph.
 */
public final class TrackerModule {
    public ProviderSet providers;
    public StorageModule storage;
    public Provider2 configProvider;
    public Provider2 offerSourceProvider;

    public Object provideConfig() {
        return configProvider.get();
    }

    public OfferSource offerSource() {
        return (OfferSource) offerSourceProvider.get();
    }
}
