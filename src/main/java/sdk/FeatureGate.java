package sdk;

import app.sdk.SdkSettings;

/**
 * The gate of the reporting SDK's automatic UI event logging. load() reads the switch from the
 * SDK's settings; setting then tells whether the feature is on (off until the first load).
 */
public final class FeatureGate {
    public static final FeatureGate INSTANCE = new FeatureGate();
    public static volatile Setting setting = new Setting(false);

    private FeatureGate() {
    }

    public void load() {
        setting = new Setting(SdkSettings.isAutoLoggingEnabled());
    }

    /** The switch as it was loaded. */
    public static final class Setting {
        private final boolean enabled;

        public Setting(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }
}
