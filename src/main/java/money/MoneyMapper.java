package money;

import model.Location;
import model.OrderScreen;

/**
 * Turns an order's stop into the location an order lookup asks about: the stop's point, with the
 * search radius (meters) as its accuracy.
 */
public final class MoneyMapper {

    private MoneyMapper() {
    }

    public static Location fromOrder(OrderScreen order) {
        Location location = new Location();
        location.latitude = order.latitude;
        location.longitude = order.longitude;
        location.accuracy = order.radius;
        return location;
    }
}
