package labels;

import app.geo.Waypoint;
import util.Label;

/**
 * Turns a waypoint into the label shown for it in job lists.
 */
public interface LabelFormatter {
    Label format(Waypoint waypoint);
}
