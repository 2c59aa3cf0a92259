package trips;

import java.util.Objects;

import app.model.Destination;

/**
 * Names one trip by its order's id: two references to the same order are equal, so a flow can
 * tell whether an answer still belongs to the trip it was opened for.
 */
public final class TripRef {
    public final Destination orderId;

    public TripRef(Destination orderId) {
        this.orderId = orderId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TripRef && Objects.equals(orderId, ((TripRef) other).orderId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(orderId);
    }
}
