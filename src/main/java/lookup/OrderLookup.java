package lookup;

import model.Location;

/**
 * The backup source of an order's status: looks the order up by its stop's location and gives the
 * answer as a Maybe (empty when it knows none).
 */
public interface OrderLookup {

    m60.h_2 find(Location location);
}
