package monitoring;

/** Whether the device is rooted, as far as the app could tell. */
public enum RootStatus {
    UNKNOWN
}
