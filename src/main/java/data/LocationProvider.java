package data;

import model.LocationFix;

/**
 * Gives the device's last known location.
 */
public interface LocationProvider {
    /** Null while no location is known. */
    LocationFix lastKnown();
}
