package markers;

import app.maps.StyledPoint;

/** The label a text marker shows on the map: its text and the styled point it is drawn as. */
public final class MarkerLabel {
    public Object text;
    public Object style;

    public MarkerLabel() {
    }

    /** A label showing the text (a stop's number on the recent order's map). */
    public MarkerLabel(Object text) {
        this.text = text;
    }

    /** Draws the label anew: its point refreshes in the container that shows it, if any. */
    public void refresh() {
        StyledPoint point = (StyledPoint) style;
        if (point != null && point.container != null && !point.destroyed) {
            point.onRefresh(point.container);
        }
    }
}
