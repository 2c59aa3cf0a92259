package app.configs;

import app.logging.BookingEvents;
import app.network.NetworkClient;

/**
 * What config sources are made with: the network client they fetch with, the scheduler results are
 * delivered on, the mapper for fallback values and the dispatcher of config events.
 */
public final class ConfigFactory {
    public final NetworkClient networkClient;
    public final Object scheduler;
    public final BookingEvents fallbackMapper;
    public final Object eventDispatcher;

    public ConfigFactory(NetworkClient networkClient, Object scheduler, BookingEvents fallbackMapper, Object eventDispatcher) {
        this.networkClient = networkClient;
        this.scheduler = scheduler;
        this.fallbackMapper = fallbackMapper;
        this.eventDispatcher = eventDispatcher;
    }
}
