package app.preferences;

import java.util.Map;

/**
 * The settings values as they stood at one moment, by key.
 */
public final class SettingsSnapshot {

    public final Map<String, Object> values;

    public SettingsSnapshot(Map<String, Object> values) {
        this.values = values;
    }
}
