package routes;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.model.Destination;
import payment.OrderSnapshot;

/**
 * The session's latest payment snapshots, by the destination (payment request) they belong to.
 */
public final class DataHolder {
    public final Map<Destination, OrderSnapshot> snapshots = new ConcurrentHashMap<>();
}
