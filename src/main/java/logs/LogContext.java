package logs;

/**
 * What a location source provider is told about the device when it looks for issues; the device
 * state (device.DeviceState) is one.
 */
public interface LogContext {
}
