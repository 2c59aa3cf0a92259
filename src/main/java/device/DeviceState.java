package device;

/**
 * The state of the device that location checks depend on.
 */
public interface DeviceState extends logs.LogContext {
    /** Whether location services are switched on. */
    boolean isLocationEnabled();
}
