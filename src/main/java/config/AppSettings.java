package config;

/**
 * The settings an analytics SDK fetched for the app; autoLoggingEnabled allows logging app events
 * without explicit calls.
 */
public final class AppSettings {
    public final boolean autoLoggingEnabled;

    public AppSettings(boolean autoLoggingEnabled) {
        this.autoLoggingEnabled = autoLoggingEnabled;
    }
}
