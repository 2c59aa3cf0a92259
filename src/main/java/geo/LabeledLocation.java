package geo;

import app.geo.GeoLocation;

/**
 * A location with the name shown beside its marker; the label may be null.
 */
public final class LabeledLocation {

    public GeoLocation location;
    public String label;
}
