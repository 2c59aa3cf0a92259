package app.units;

/**
 * The units distances are shown in.
 */
public enum MeasurementUnit {
    METRIC,
    IMPERIAL
}
