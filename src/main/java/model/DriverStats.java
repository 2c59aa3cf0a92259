package model;

/**
 * What the driver has done lately.
 */
public final class DriverStats {
    public Integer ordersLast30Days;
}
