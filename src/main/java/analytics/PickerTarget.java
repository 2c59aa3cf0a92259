package analytics;

/**
 * Which phone field a country-code picker was opened for: the driver's own phone or the
 * emergency phone.
 */
public enum PickerTarget {
    USER,
    EMERGENCY,
}
