package app.config;

import app.core.AppConfig;

/**
 * The config used before any config has been loaded: it sets nothing.
 */
public final class EmptyConfig extends AppConfig {
    public static final EmptyConfig instance = new EmptyConfig();

    private EmptyConfig() {
        super(null, null);
    }
}
