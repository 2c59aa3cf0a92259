package events;

import model.GeoPoint;

/**
 * The trip estimate an instant offer shows: time and distance to the pickup as the offer gave
 * them (either may be null) and the place the estimate was made from.
 */
public final class EstimationInfo {
    public final Long estimatedTime;
    public final Long estimatedDistance;
    public final GeoPoint location;

    public EstimationInfo(Long estimatedTime, Long estimatedDistance, GeoPoint location) {
        this.estimatedTime = estimatedTime;
        this.estimatedDistance = estimatedDistance;
        this.location = location;
    }
}
