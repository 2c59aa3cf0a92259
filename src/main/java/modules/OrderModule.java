package modules;

import app.providers.Provider2;

/**
 * The order parts of a screen component: the provider of the driver feed (the map layers of the
 * current orders). The app fills it when it builds the screen graph.
 */
public final class OrderModule {
    public Provider2 feedProvider;
    /** The order screens' request cache (its streams by order id) and their service dispatcher. */
    public Provider2 acsRequestProvider;
    public Provider2 serviceDispatcherProvider;

    public app.dispatch6.AcsRequest acsRequest() {
        return (app.dispatch6.AcsRequest) acsRequestProvider.get();
    }

    public integration.ServiceDispatcher serviceDispatcher() {
        return (integration.ServiceDispatcher) serviceDispatcherProvider.get();
    }
}
