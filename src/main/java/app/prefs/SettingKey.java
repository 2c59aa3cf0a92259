package app.prefs;

/**
 * Keys of setting events; an event pairs a key with its value.
 */
public enum SettingKey {
}
