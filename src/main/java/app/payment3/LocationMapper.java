package app.payment3;

import android.location.Location;

import app.format.CardFormatter;
import model.GeoPoint;

/**
 * Turns a location fix of the device, or a location the app holds, into the map point the app
 * sends and shows.
 */
public final class LocationMapper {
    public static final CardFormatter LOGGER = CardFormatter.forClass(LocationMapper.class);

    private LocationMapper() {
    }

    /** The fix's latitude and longitude, in degrees. */
    public static GeoPoint toPoint(Location location) {
        return new GeoPoint(location.getLatitude(), location.getLongitude());
    }

    /** A location the app holds (a place's or the driver's), as a map point with its coordinates. */
    public static GeoPoint toDto(model.Location location) {
        return new GeoPoint(location.latitude, location.longitude);
    }
}
