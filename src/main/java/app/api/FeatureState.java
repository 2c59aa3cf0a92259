package app.api;

/** Whether a feature of an order's item (such as editing its costs) is on for the driver. */
public enum FeatureState {
    ENABLED,
    DISABLED
}
