/*
 * Holds per-offer push throttle state: the analytics request, a one-shot flag, a timestamp, and
 * mutable dirty and attempt values.
 */
package velronia.push;

import analytics.AnalyticsEvent;

public final class ThrottleEntry {
    public final AnalyticsEvent request;
    public final boolean oneShot;
    public final long timestamp;
    public boolean dirty;
    public int attempts;

    public ThrottleEntry(AnalyticsEvent throttleRequest, boolean oneShot, long timestamp) {
        // A new entry starts at one attempt.
        this.attempts = 1;
        this.request = throttleRequest;
        this.oneShot = oneShot;
        this.timestamp = timestamp;
    }
}
