package core;

/**
 * How often the trip screen's tracking asks for the driver's position (TrackingController): every
 * pollInterval ms once it has one, every retryInterval ms while it has none yet.
 */
public final class TrackingConfig {
    public final long pollInterval;
    public final long retryInterval;

    public TrackingConfig(long pollInterval, long retryInterval) {
        this.pollInterval = pollInterval;
        this.retryInterval = retryInterval;
    }

    public long pollInterval() {
        return pollInterval;
    }

    public long retryInterval() {
        return retryInterval;
    }
}
