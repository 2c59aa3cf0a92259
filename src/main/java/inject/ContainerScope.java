package inject;

import app.money.ServerClock;
import app.providers.Provider2;

/**
 * The part of the app graph push handlers and offer controllers take their services from: the
 * providers of the driver, the offer store, permissions, app settings and the data source, and
 * the server clock. The app fills the fields when it builds its graph; each accessor asks its
 * provider.
 */
public final class ContainerScope {
    public Provider2 driverProvider;
    public Provider2 offerStore;
    public Provider2 permissionManager;
    public Provider2 appSettings;
    public Provider2 dataSource;
    public Provider2 serverClockProvider;

    public ServerClock serverClock() {
        return (ServerClock) serverClockProvider.get();
    }
}
