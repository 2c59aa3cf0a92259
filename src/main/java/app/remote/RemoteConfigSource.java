package app.remote;

import app.inject.InstanceHolder;
import integration.ServiceDispatcher;

/**
 * The remote config service: provider holds the service (a ServiceDispatcher), whose values and
 * fetch time this reads; updates tells that it fetched new values.
 */
public final class RemoteConfigSource {

    public final InstanceHolder provider;
    public final m70.h_2<Object> updates = new m70.h_2<>();

    public RemoteConfigSource(InstanceHolder provider) {
        this.provider = provider;
    }

    /** When the values were last fetched (millis; the service reports -1 when never). */
    public long getLastFetchTime() {
        return ((ServiceDispatcher) provider.instance).getFetchTime();
    }
}
