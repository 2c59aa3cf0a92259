package realtime;

import components.ComponentApi;
import subjects.EventStream;

/**
 * The realtime part of the app graph: what the server pushes while the driver is connected, as
 * streams the order stores follow. statusEvents carries order statuses, removedOrders the
 * destinations of orders that went away, offerEvents the offers. The page store the message router
 * keeps (sessionstate.SessionStateImpl) is one.
 */
public class RealtimeComponent implements ComponentApi {
    public final EventStream statusEvents = new m70.h_2();
    public final EventStream removedOrders = new m70.h_2();
    public final EventStream offerEvents = new m70.h_2();
}
