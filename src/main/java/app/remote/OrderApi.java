package app.remote;

import app.model.Destination;

/**
 * The server's live data of an order.
 */
public interface OrderApi {

    /** The position updates of the vehicle with the id; none without an id. */
    m60.m vehicleUpdates(Destination vehicleId);

    /** The order with the request's id, as the server has it now. */
    m60.t_2 loadOrder(api.OrderRequest request);
}
