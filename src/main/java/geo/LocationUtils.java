package geo;

import model.Coordinates;
import model.LocationFix;

/**
 * Conversions of device locations.
 */
public final class LocationUtils {

    private LocationUtils() {
    }

    /** The fix's point, or null when no fix is known. */
    public static Coordinates toCoordinates(LocationFix fix) {
        if (fix == null) {
            return null;
        }
        return new Coordinates(fix.latitude, fix.longitude);
    }
}
