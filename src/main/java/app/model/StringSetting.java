package app.model;

/**
 * A text setting: its key, its default and the value it has now.
 */
public final class StringSetting {
    public final String key;
    public final String defaultValue;
    public volatile String value;

    public StringSetting(String key, String defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.value = defaultValue;
    }
}
