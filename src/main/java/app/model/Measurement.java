package app.model;

/**
 * The measurements an order screen shows (distances and times of the route).
 */
public class Measurement {
    /** The units distances are shown in; null for the ride state's own. */
    public app.units.MeasurementUnit units;
}
