package app.prefs;

/**
 * Keys of option events; an event pairs a key with its value.
 */
public enum OptionKey {
}
