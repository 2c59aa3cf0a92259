package app.prefs;

/**
 * Keys of filter events; an event pairs a key with its value.
 */
public enum FilterKey {
}
