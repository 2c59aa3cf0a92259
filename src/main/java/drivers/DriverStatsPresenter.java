package drivers;

/**
 * A screen part that shows the driver's statistics; the stats it receives also go to analytics as
 * user properties.
 */
public interface DriverStatsPresenter {
}
