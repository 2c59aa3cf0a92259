package app.features;

/**
 * Keys of feature events; an event pairs a key with its value.
 */
public enum FeatureKey {
}
