package app.maps;

import java.util.ArrayList;

import app.logging.Settings2;

/**
 * The points shown on one map, and the map their overlays are drawn on. items holds the points
 * that have an overlay on the map.
 */
public final class MapItemContainer {
    public final Settings2 map;
    public final ArrayList<StyledPoint> items = new ArrayList<>();

    public MapItemContainer(Settings2 map) {
        this.map = map;
    }
}
