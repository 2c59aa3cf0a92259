package app.device;

/**
 * Writes device facts into a snapshot.
 */
public final class DeviceProperties {
    private DeviceProperties() {
    }

    public static void set(DeviceSnapshot snapshot, String key, Object value) {
        snapshot.properties.put(key, value);
    }
}
