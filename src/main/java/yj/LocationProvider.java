package yj;

import model.GeoPoint;

/**
 * The device's position as the picker and radius screens read it (their component's delegate).
 */
public interface LocationProvider {
    /** Each new position of the device. */
    m60.m observeLocation();

    /** The last known position, or null when none is known yet. */
    GeoPoint lastLocation();
}
