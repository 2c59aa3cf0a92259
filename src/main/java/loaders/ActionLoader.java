package loaders;

import app.api.PaymentRequest;
import app.dto.PrimaryDetails;
import payment.OrderSnapshot;
import routes.DataHolder;

/**
 * Loads the result of a payment made from a payment instruction screen: the session's latest
 * snapshot of the requested payment. kind tells the screen's loader (6 M-Pesa status, 7 balance
 * top-up).
 */
public final class ActionLoader {
    public final DataHolder data;
    public final int kind;

    public ActionLoader(DataHolder data, int kind) {
        this.data = data;
        this.kind = kind;
    }

    /** The result for the request; null while no snapshot of it has arrived. */
    public Object load(Object request) {
        Object destination = ((PaymentRequest) request).request;
        OrderSnapshot snapshot = destination == null ? null : data.snapshots.get(destination);
        return snapshot == null ? null : new PrimaryDetails(snapshot);
    }
}
