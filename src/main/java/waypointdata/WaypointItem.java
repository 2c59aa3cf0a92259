package waypointdata;

/**
 * One waypoint row of a list: its two address lines and its pin type (the value).
 */
public final class WaypointItem {
    public final String primaryText;
    public final String secondaryText;
    public final Object value;

    public WaypointItem(String primaryText, String secondaryText, Object value) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.value = value;
    }
}
