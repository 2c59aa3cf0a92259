package remoteconfig;

/**
 * The settings of the remote config: the shortest time, in seconds, between two fetches. Made as
 * a builder with the no-argument constructor and then copied into the settings applied.
 */
public final class RemoteConfigSettings {
    public long minimumFetchInterval = 12 * 60 * 60L;

    public RemoteConfigSettings() {
    }

    public RemoteConfigSettings(RemoteConfigSettings builder) {
        minimumFetchInterval = builder.minimumFetchInterval;
    }
}
