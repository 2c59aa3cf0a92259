package app.driver.online;

import java.util.Collection;
import java.util.Objects;

import app.booking.OrderMatchPredicate;
import app.model.Destination;
import app.orders.Order;

public final class SameOrderMatcher implements p60.i_2, p60.h_2 {
    public final Order order;

    public SameOrderMatcher(Order order) {
        this.order = order;
    }

    @Override
    public Object apply_2(Object object) {
        // True if any order in the collection matches; an empty collection gives false.
        return ((Collection) object).stream().anyMatch(new OrderMatchPredicate(this.order, 9));
    }

    @Override
    public boolean test(Object object) {
        Destination destination = ((Order) object).getRoute().destination;
        Destination destination2 = this.order.getRoute().destination;
        Destination destination3 = Destination.DEFAULT;
        // Orders match on route destination alone. Objects.equals makes two null destinations
        // match.
        return Objects.equals(destination, destination2);
    }
}
