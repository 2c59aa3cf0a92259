package orders;

import trips.TripRef;

/**
 * Gives the trip the driver is on now.
 */
public interface OrderProvider {

    /** The current trip, or null when the driver has none. */
    TripRef currentTrip();
}
