package model;

/**
 * A stop of an order on the map; timestamp is when the driver location was last updated for it.
 */
public class OrderScreen {
    public long timestamp;
    /** How far around the stop the driver is looked for, in meters. */
    public double radius;
    /** Where the stop is. */
    public double latitude;
    public double longitude;
}
