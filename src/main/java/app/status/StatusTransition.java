package app.status;

import app.api.OrderStatus;
import app.api.StatusChange;

/**
 * A move of an order to another status that the driver asked for: the new status and the slider
 * change it came from (null when it came from elsewhere). confirmed is set once the driver has
 * confirmed it, after which it is sent again.
 */
public final class StatusTransition {
    public final OrderStatus status;
    public final StatusChange change;
    public boolean confirmed;

    public StatusTransition(OrderStatus status, StatusChange change) {
        this.status = status;
        this.change = change;
    }
}
