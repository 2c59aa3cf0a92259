package stats;

/**
 * How well the device's location was tracked during an order: the time without fixes and the
 * fixes counted by their accuracy. (ChannelEventHandler sends them as noLocationsTime,
 * noLocationTimePercent and the locationsFrom0/100/500/1000MetersCount attributes.)
 */
public final class LocationStats {
    /** Time without fixes (millis): the part of each gap between fixes beyond the expected spacing. */
    public long gapMillis;
    /** gapMillis as a part of the order's span (0.1 for 10%). */
    public double gapRatio;
    /** Fixes with an accuracy under 100 m. */
    public int under100m;
    /** Fixes with an accuracy from 100 m to under 500 m. */
    public int under500m;
    /** Fixes with an accuracy from 500 m to under 1000 m. */
    public int under1000m;
    /** Fixes with an accuracy of 1000 m or more. */
    public int over1000m;
}
