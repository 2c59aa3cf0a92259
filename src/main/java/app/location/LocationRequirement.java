package app.location;

/**
 * What the app needs to know where the driver is: the location permission, and the location
 * service with GPS on.
 */
public enum LocationRequirement {
    LOCATION_PERMISSION,
    LOCATION_BY_GPS
}
