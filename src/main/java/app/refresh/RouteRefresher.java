package app.refresh;

import app.ordercontext.ChatContext;
import app.orders.Order;

/**
 * Turns each route change of an order into its route as the order context gives it (kind 0), so
 * the panel redraws it; trigger is the stream that asked for the first drawing.
 */
public final class RouteRefresher implements p60.h_2 {

    public final ChatContext context;
    public final Order order;
    public final m60.m trigger;
    public final int kind;

    public RouteRefresher(ChatContext context, Order order, m60.m trigger, int kind) {
        this.context = context;
        this.order = order;
        this.trigger = trigger;
        this.kind = kind;
    }

    @Override
    public Object apply(Object change) {
        return m60.m.q(context.routeOf(order));
    }
}
