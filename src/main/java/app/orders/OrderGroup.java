package app.orders;

import java.util.List;

/**
 * Orders that belong together (a day of pre-orders, orders linked into one run).
 */
public final class OrderGroup {

    public final List<Order> orders;

    public OrderGroup(List<Order> orders) {
        this.orders = orders;
    }
}
