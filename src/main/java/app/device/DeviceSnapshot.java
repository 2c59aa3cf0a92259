package app.device;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Facts found out about the device, by key.
 */
public final class DeviceSnapshot {
    public final ConcurrentHashMap<String, Object> properties = new ConcurrentHashMap<>();
}
