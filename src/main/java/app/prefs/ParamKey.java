package app.prefs;

/**
 * Keys of parameter events; an event pairs a key with its value.
 */
public enum ParamKey {
}
