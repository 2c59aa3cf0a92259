package app.ride;

/**
 * A screen showing a trip on the map; reset puts its map back to the trip's whole route.
 */
public interface TripMapScreen {

    void reset();

    static void reset(TripMapScreen screen) {
        screen.reset();
    }
}
