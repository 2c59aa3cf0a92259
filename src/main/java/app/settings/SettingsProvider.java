package app.settings;

/**
 * Gives the driver's current settings (getConfig) and the time they were received (getTimestamp,
 * in milliseconds).
 */
public interface SettingsProvider {

    Config getConfig();

    long getTimestamp();

    /** The settings values: offerTimeout is how long an offer waits for an answer, in ms. */
    final class Config {
        public final Long offerTimeout;

        public Config(Long offerTimeout) {
            this.offerTimeout = offerTimeout;
        }
    }
}
