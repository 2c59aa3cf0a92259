package entities;

/**
 * When the customer may cancel a route's order without the driver's consent.
 */
public enum DisplayPolicy {
    ALWAYS,
    BEFORE_ARRIVAL,
    NEVER
}
