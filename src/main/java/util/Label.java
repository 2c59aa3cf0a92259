package util;

/**
 * The label a job list shows for a waypoint (see labels.LabelFormatter); text is what the row
 * shows.
 */
public interface Label {
    String text();
}
