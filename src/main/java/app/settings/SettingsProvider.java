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

        /** The configured time offset, in ms, added to the settings timestamp by the offer screen. */
        public long timeOffset;
        /** The units distances and durations are shown in. */
        public app.units.MeasurementUnit units;

        public Config(Long offerTimeout) {
            this.offerTimeout = offerTimeout;
        }

        public Config(Long offerTimeout, long timeOffset, app.units.MeasurementUnit units) {
            this(offerTimeout);
            this.timeOffset = timeOffset;
            this.units = units;
        }
    }
}
