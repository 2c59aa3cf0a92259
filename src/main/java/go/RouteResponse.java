package go;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

/**
 * A route as the offer screen draws it: its points in order, and the trip's duration (seconds)
 * and distance; either is null when it is not known.
 */
public final class RouteResponse {
    public final ArrayList<LatLng> points;
    public final Long duration;
    public final Long distance;

    public RouteResponse(ArrayList<LatLng> points, Long duration, Long distance) {
        this.points = points;
        this.duration = duration;
        this.distance = distance;
    }

    public ArrayList<LatLng> getPoints() {
        return points;
    }
}
