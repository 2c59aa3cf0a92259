package app.services;

import app.ordercontext.ChatContext;

/**
 * The services the order screens share; graph holds what they are built from, among it the
 * context of the current order.
 */
public final class OrderServices {
    public final Graph graph;

    public OrderServices(ChatContext orderContext) {
        this.graph = new Graph(orderContext);
    }

    /** What the order screens are built from. */
    public static final class Graph {
        public final ChatContext orderContext;

        public Graph(ChatContext orderContext) {
            this.orderContext = orderContext;
        }
    }
}
