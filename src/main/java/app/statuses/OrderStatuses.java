package app.statuses;

import app.api.OrderStatus;
import app.booking.BookingStatuses;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/**
 * Groups of running order statuses: inProgress while the driver works on the trip (the in-trip
 * statuses), needsAttention once the trip is over and the driver still has to settle it (summary
 * review, payment).
 */
public final class OrderStatuses {
    public static final Set inProgress = BookingStatuses.IN_TRIP_STATES;
    public static final Set<OrderStatus> needsAttention = Collections.unmodifiableSet(EnumSet.of(
            OrderStatus.REVIEW_SUMMARY, OrderStatus.PAYMENT));

    private OrderStatuses() {
    }
}
