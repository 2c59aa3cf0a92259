package app.requests;

import com.google.android.gms.location.LocationRequest;

/**
 * Builds a location request: updates every interval milliseconds at the priority (100 high
 * accuracy, 102 balanced power), no sooner than minUpdateInterval and only after moving
 * minUpdateDistance meters.
 */
public final class RequestBuilder {

    public final long interval;
    public long minUpdateInterval = LocationRequest.Builder.IMPLICIT_MIN_UPDATE_INTERVAL;
    public float minUpdateDistance;
    public int priority = 102;

    public RequestBuilder(long interval) {
        this.interval = interval;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public LocationRequest build() {
        return new LocationRequest.Builder(priority, interval)
                .setMinUpdateIntervalMillis(minUpdateInterval)
                .setMinUpdateDistanceMeters(minUpdateDistance)
                .build();
    }
}
