package app.logging;

/** The night mode the driver picked: always on, always off, or as the device is set. */
public enum NightMode {
    ON,
    OFF,
    DEVICE_SPECIFIC,
}
