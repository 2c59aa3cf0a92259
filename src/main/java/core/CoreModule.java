package core;

import app.providers.Provider2;
import yj.LocationProvider;
import streams.ExecutionContext;

/**
 * The core services a map screen needs: where the device is, the main thread to observe on, and
 * the background restrictions the app asks the driver to lift. The app fills the providers when it
 * builds its graph; each accessor asks its provider.
 */
public final class CoreModule {
    public Provider2 locationProviderProvider;
    public Provider2 mainSchedulerProvider;
    public Provider2 restrictionsProvider;

    public LocationProvider locationProvider() {
        return (LocationProvider) locationProviderProvider.get();
    }

    public ExecutionContext mainScheduler() {
        return (ExecutionContext) mainSchedulerProvider.get();
    }
}
