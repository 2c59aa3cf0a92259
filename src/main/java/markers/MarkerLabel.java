package markers;

import app.maps.StyledPoint;

/** The label a text marker shows on the map: its text and the styled point it is drawn as. */
public final class MarkerLabel {
    public Object text;
    public Object style;

    /** Draws the label anew: its point refreshes in the container that shows it, if any. */
    public void refresh() {
        StyledPoint point = (StyledPoint) style;
        if (point != null && point.container != null && !point.destroyed) {
            point.onRefresh(point.container);
        }
    }
}
