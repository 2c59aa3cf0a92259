package app.model;

/**
 * How long the driver has to answer an offer, in milliseconds.
 */
public final class TimerSettings {
    public long duration;
}
