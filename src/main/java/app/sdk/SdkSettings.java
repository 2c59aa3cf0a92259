package app.sdk;

/**
 * Settings of the reporting SDK: whether it logs and reports on its own (on unless switched off).
 */
public final class SdkSettings {
    public static volatile boolean autoLoggingEnabled = true;

    private SdkSettings() {
    }

    public static boolean isAutoLoggingEnabled() {
        return autoLoggingEnabled;
    }
}
