package app.prefs;

import events.UiEvent;

/**
 * An event carrying a setting key and its value.
 */
public final class SettingEntry extends UiEvent {

    public SettingEntry(SettingKey key, Object value) {
        super(key, value);
    }
}
