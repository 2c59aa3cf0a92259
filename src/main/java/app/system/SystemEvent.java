package app.system;

/**
 * A change of the device that screens may react to: the location providers or the network
 * connection changed.
 */
public enum SystemEvent {
    LOCATION_PROVIDERS,
    NETWORK_CONNECTION_CHANGED
}
