package app.animation;

/**
 * What a map state tells of the map's moves, for the screen it was made for; kind says which
 * screen: 11 is the route picker (RoutePickerFragment), whose WaypointMapState holds it.
 */
public final class MapCallback {
    public final Object target;
    public final int kind;

    public MapCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
