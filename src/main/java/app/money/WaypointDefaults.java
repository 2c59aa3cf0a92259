package app.money;

import app.format.CardFormatter;

/** Shared state of the waypoint screens: their logger. */
public final class WaypointDefaults {
    public static final CardFormatter formatter = CardFormatter.forClass(WaypointDefaults.class);

    private WaypointDefaults() {
    }
}
