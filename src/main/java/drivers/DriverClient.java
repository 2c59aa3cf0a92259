package drivers;

/**
 * The client of the driver API: the services that read and change the driver's own data go through
 * it.
 */
public interface DriverClient {
    /** The driver's own data as it changes (the current value first). */
    m60.m observe();
}
