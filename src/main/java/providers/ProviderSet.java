package providers;

import app.providers.Provider2;

/**
 * The providers of the order status tracker's service call: its API client and its endpoint. The
 * app fills the fields when it builds its graph.
 */
public final class ProviderSet {
    public Provider2 apiClientProvider;
    public Provider2 endpointProvider;
}
