package app.settings;

/**
 * Gives the driver's current settings (getConfig) and the working radius the driver saved
 * (getTimestamp, null while none is saved).
 */
public interface SettingsProvider {

    Config getConfig();

    Long getTimestamp();

    /** The settings values: offerTimeout is how long an offer waits for an answer, in ms. */
    final class Config {
        public final Long offerTimeout;

        /** The working radius the offer screen takes while the driver has saved none. */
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
