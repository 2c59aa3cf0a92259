package app.prefs;

/**
 * Keys of profile field events; an event pairs a key with its value.
 */
public enum ProfileField {
}
