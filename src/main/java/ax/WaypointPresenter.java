package ax;

import app.money.WaypointSummary;
import model.GeoPoint;
import wo.WaypointType;

/** Presents waypoints in the route picker; renderer fills what the view shows for one waypoint. */
public final class WaypointPresenter {
    public final Renderer renderer = new Renderer();

    /** Turns a waypoint's data into a WaypointSummary. */
    public static final class Renderer {

        /**
         * place is the place name (null for a bare location) and becomes the title; address
         * becomes the subtitle. maxLines is how many lines of text the view may use.
         */
        public void fill(WaypointSummary summary, WaypointType type, String place, String address,
                         GeoPoint location, boolean isPlace, int maxLines) {
            summary.type = type;
            summary.title = place;
            summary.subtitle = address;
            summary.location = location;
            summary.isPlace = isPlace;
            summary.maxLines = maxLines;
        }
    }
}
