package app.geocoding;

import app.logging.Logger;
import model.GeoPoint;

/**
 * The geocoder tried when the platform geocoder fails, with the log its failures go to.
 */
public final class GeocodeFallback {

    public final Logger logger;
    public final Geocoder geocoder;

    public GeocodeFallback(Logger logger, Geocoder geocoder) {
        this.logger = logger;
        this.geocoder = geocoder;
    }

    /** Finds the address of a point; empty when there is none. */
    public interface Geocoder {

        m60.h_2 geocode(GeoPoint point);
    }
}
