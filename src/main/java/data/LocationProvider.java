package data;

import model.LocationFix;

/**
 * Gives the device's last known location.
 */
public interface LocationProvider extends app.backend.BackendSettings {
    /** Null while no location is known. */
    LocationFix lastKnown();
}
