/*
 * Maps any incoming value to a location-provider event and ignores the value itself. Kind 0
 * reports whether GPS is on, and every other kind reports whether network location is on. Both
 * read from the source cast to GooglePlayServicesLocationManager.
 */
package velronia.push;

import api.EventType;

import device.LocationStatusSource;

import location.GooglePlayServicesLocationManager;

public final class GpsStatusMapper implements p60.h_2 {
    public final LocationStatusSource host;
    public final int kind;

    public GpsStatusMapper(LocationStatusSource locationStatusSource, int kind) {
        this.kind = kind;
        this.host = locationStatusSource;
    }

    @Override
    public final Object apply_2(Object obj) {
        int i = this.kind;
        switch (i) {
            case 0:
                // The cast requires that exact manager class; any other LocationStatusSource
                // throws ClassCastException.
                return ((GooglePlayServicesLocationManager) this.host).isGpsEnabled() ? EventType.GPS_TURN_ON : EventType.GPS_TURN_OFF;
            default:
                return ((GooglePlayServicesLocationManager) this.host).isNetworkEnabled() ? EventType.NETWORK_TURN_ON : EventType.NETWORK_TURN_OFF;
        }
    }
}
