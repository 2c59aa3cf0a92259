package app.features;

/**
 * Told whether a checked feature is on.
 */
public interface FeatureCallback {

    void onStateChanged(boolean enabled);
}
