package app.prefs;

/**
 * Keys of flag events; an event pairs a key with its value.
 */
public enum FlagKey {
}
