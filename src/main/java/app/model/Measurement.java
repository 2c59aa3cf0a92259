package app.model;

/**
 * The measurements an order screen shows (distances and times of the route).
 */
public class Measurement {
}
