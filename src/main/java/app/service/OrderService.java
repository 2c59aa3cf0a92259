package app.service;

/**
 * The live service of the order on a trip screen: the order's status as the server reports it
 * (statusFeed), the events about the order (events), and the requests the driver sends about it.
 */
public interface OrderService {

    m60.m getStatusFeed();

    m60.m getEvents();

    /**
     * Asks the server to drop the point at pointIndex from the order; details carry where the
     * driver is and why. Completes once the server has accepted it.
     */
    m60.a_2 cancelPoint(Object orderId, int pointIndex, Object details);

    /**
     * Asks the server to move the order to the status of change (a StatusChange). Gives the status
     * the server put the order in.
     */
    m60.t_2 changeStatus(app.api.StatusChange change);
}
