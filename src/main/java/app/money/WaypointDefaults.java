package app.money;

import ko.Formatter;

/** Shared state of the waypoint screens: their logger. */
public final class WaypointDefaults {
    public static final Formatter formatter = Formatter.forClass(WaypointDefaults.class);

    private WaypointDefaults() {
    }
}
