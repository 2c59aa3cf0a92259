package tj;

import app.providers.Provider2;

/**
 * The network module of the core component: the providers of the message router and of the wire
 * converter, and the container (a ServiceContainer) the session and lifecycle come from. warmUp
 * builds the router before the first request needs it.
 */
public final class Host {
    public final Provider2 routerProvider;
    public final Provider2 converterProvider;
    public final Object container;

    public Host(Provider2 routerProvider, Provider2 converterProvider, Object container) {
        this.routerProvider = routerProvider;
        this.converterProvider = converterProvider;
        this.container = container;
    }

    public void warmUp() {
        routerProvider.get();
    }
}
