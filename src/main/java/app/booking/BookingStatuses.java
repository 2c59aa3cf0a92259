package app.booking;

import app.api.OrderStatus;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public abstract class BookingStatuses {
    /**
     * Initialised before the static block runs, since static initialisers execute in textual
     * order.
     */
    public static final Set ASSIGNED_STATUSES = setOf(new OrderStatus[]{OrderStatus.ASSIGNED});
    public static final Set ACTIVE_STATES;
    public static final Set CANCELLED_NO_TAXI_STATES;
    public static final Set CANCELLED_STATES;
    public static final Set COMPLETED_STATES;
    public static final Set FINISHED_STATES;
    public static final Set IN_TRIP_STATES;
    public static final Set SEARCH_AND_ASSIGNED;
    public static final Set STARTED_ARRIVED_TRANSFER;
    public static final Set STARTED_OR_ARRIVED;
    public static final Set TRANSFERRING_STATES;
    /** The running statuses whose order is handed over once ready: transferring, summary review, payment. */
    public static final Set trackedStatuses;
    /** Statuses in which the order can still be cancelled from its details: searching or assigned, before the trip starts. */
    public static final Set cancellableStatuses;
    /** Cancelled-with-fee and finished statuses, whose cost is shown as the customer's fee. */
    public static final Set customerFeeStatuses;

    static {
        OrderStatus[] orderStatusArr = new OrderStatus[1];
        orderStatusArr[0] = OrderStatus.SEARCH;
        // Must follow ASSIGNED_STATUSES; reading it earlier would give null.
        SEARCH_AND_ASSIGNED = unionOf(setOf(orderStatusArr), ASSIGNED_STATUSES);
        OrderStatus[] orderStatusArr2 = new OrderStatus[3];
        OrderStatus[] orderStatusArr3 = new OrderStatus[5];
        OrderStatus[] orderStatusArr4 = new OrderStatus[2];
        orderStatusArr4[0] = OrderStatus.STARTED;
        orderStatusArr4[1] = OrderStatus.ARRIVED;
        // Each setOf call copies its array, so reusing an array after the call does not change the
        // built set.
        STARTED_OR_ARRIVED = setOf(orderStatusArr4);
        orderStatusArr3[0] = OrderStatus.STARTED;
        orderStatusArr3[1] = OrderStatus.ARRIVED;
        orderStatusArr3[2] = OrderStatus.TRANSFERRING;
        orderStatusArr3[3] = OrderStatus.REVIEW_SUMMARY;
        orderStatusArr3[4] = OrderStatus.PAYMENT;
        IN_TRIP_STATES = setOf(orderStatusArr3);
        orderStatusArr2[0] = OrderStatus.STARTED;
        orderStatusArr2[1] = OrderStatus.ARRIVED;
        orderStatusArr2[2] = OrderStatus.TRANSFERRING;
        STARTED_ARRIVED_TRANSFER = setOf(orderStatusArr2);
        TRANSFERRING_STATES = setOf(new OrderStatus[]{OrderStatus.TRANSFERRING});
        trackedStatuses = setOf(new OrderStatus[]{OrderStatus.TRANSFERRING, OrderStatus.REVIEW_SUMMARY, OrderStatus.PAYMENT});
        // Depends on both SEARCH_AND_ASSIGNED and IN_TRIP_STATES, so it must come after them.
        ACTIVE_STATES = unionOf(SEARCH_AND_ASSIGNED, IN_TRIP_STATES);
        cancellableStatuses = SEARCH_AND_ASSIGNED;
        OrderStatus[] orderStatusArr5 = new OrderStatus[]{OrderStatus.REVIEW_SUMMARY, OrderStatus.PAYMENT, OrderStatus.FINISHED_PAID, OrderStatus.FINISHED_UNPAID};
        OrderStatus[] orderStatusArr6 = new OrderStatus[2];
        orderStatusArr6[0] = OrderStatus.FINISHED_PAID;
        orderStatusArr6[1] = OrderStatus.FINISHED_UNPAID;
        // REVIEW_SUMMARY and PAYMENT are in both COMPLETED_STATES and IN_TRIP_STATES, so a status
        // can be in both.
        COMPLETED_STATES = setOf(orderStatusArr5);
        FINISHED_STATES = setOf(orderStatusArr6);
        OrderStatus[] orderStatusArr7 = new OrderStatus[4];
        orderStatusArr7[0] = OrderStatus.CANCELLED_DRIVER_OFFLINE;
        orderStatusArr7[1] = OrderStatus.CANCELLED_SEARCH_EXCEEDED;
        orderStatusArr7[2] = OrderStatus.CANCELLED_EXPIRED;
        orderStatusArr7[3] = OrderStatus.CANCELLED_BY_SYSTEM;
        Set CANCELLED_SERVICE_LEVEL_TOO_HIGH = setOf(orderStatusArr7);
        OrderStatus[] orderStatusArr8 = new OrderStatus[2];
        orderStatusArr8[0] = OrderStatus.CANCELLED_BY_DRIVER;
        orderStatusArr8[1] = OrderStatus.CANCELLED_NO_PASSENGER;
        Set CANCELLED_ANOTHER_TAXI_FOUND = setOf(orderStatusArr8);
        OrderStatus[] orderStatusArr9 = new OrderStatus[2];
        orderStatusArr9[0] = OrderStatus.CANCELLED_DECIDED_NOT_TO_GO;
        orderStatusArr9[1] = OrderStatus.CANCELLED_NO_TAXI;
        CANCELLED_NO_TAXI_STATES = setOf(orderStatusArr9);
        // The three local groups live only here; CANCELLED_STATES is their union plus
        // CANCELLED_BY_DISPATCHER.
        CANCELLED_STATES = unionOf(CANCELLED_SERVICE_LEVEL_TOO_HIGH, CANCELLED_ANOTHER_TAXI_FOUND, CANCELLED_NO_TAXI_STATES, setOf(new OrderStatus[]{OrderStatus.CANCELLED_BY_DISPATCHER}));
        unionOf(CANCELLED_ANOTHER_TAXI_FOUND, CANCELLED_NO_TAXI_STATES);
        OrderStatus[] orderStatusArr10 = new OrderStatus[4];
        orderStatusArr10[0] = OrderStatus.CANCELLED_BY_DRIVER;
        orderStatusArr10[1] = OrderStatus.CANCELLED_NO_PASSENGER;
        orderStatusArr10[2] = OrderStatus.CANCELLED_DRIVER_OFFLINE;
        orderStatusArr10[3] = OrderStatus.FINISHED_UNPAID;
        Set set = setOf(orderStatusArr10);
        Set orderStaSET2 = setOf(new OrderStatus[]{OrderStatus.CANCELLED_SEARCH_EXCEEDED});
        unionOf(set, orderStaSET2);
        Set statesForEmpty = setOf(new OrderStatus[]{OrderStatus.CANCELLED_NO_TAXI});
        unionOf(set, statesForEmpty);
        orderStatusArr2 = new OrderStatus[]{OrderStatus.CANCELLED_BY_DRIVER, OrderStatus.CANCELLED_NO_PASSENGER ,OrderStatus.CANCELLED_DRIVER_OFFLINE ,OrderStatus.FINISHED_PAID, OrderStatus.FINISHED_UNPAID};

        customerFeeStatuses = setOf(orderStatusArr2);
    }

    /**
     * The statuses in which the driver may report an issue from the payment screen: a completed
     * trip's (guess: the same as COMPLETED_STATES; it must follow the static block that sets it).
     */
    public static final Set REPORTABLE = COMPLETED_STATES;
    /** The statuses of a running order: searching, assigned or in the trip (ACTIVE_STATES). */
    public static final Set active = ACTIVE_STATES;
    /** The statuses of an order that is over: finished or cancelled. */
    public static final Set terminal = unionOf(FINISHED_STATES, CANCELLED_STATES);
    /** The statuses of a trip that waits for its payment: the summary review and the payment. */
    public static final Set pending = setOf(OrderStatus.REVIEW_SUMMARY, OrderStatus.PAYMENT);
    /** The statuses of the orders the history lists keep (guess: those of an order that is over). */
    public static final Set archived = terminal;
    /** The statuses of the orders the driver's lists show: running ones and those waiting for payment. */
    public static final Set visible = unionOf(ACTIVE_STATES, pending);
    /**
     * Depends on OrderStatus declaration order: ordinals 20 and 21 give 0, 24 gives 1, and null or
     * any other status gives null. Reordering the enum changes results.
     */
    public static Integer toPhase(OrderStatus status) {
        if (status != null) {
            int ordinal = status.ordinal();
            if (ordinal == 20 || ordinal == 21) {
                return 0;
            }
            if (ordinal == 24) {
                return 1;
            }
        }
        return null;
    }
    /**
     * Duplicates collapse; a null part throws NullPointerException. The result is an unmodifiable
     * copy.
     */
    public static Set unionOf(Set... sets) {
        HashSet hashSet = new HashSet();
        for (Set part : sets) {
            hashSet.addAll(part);
        }
        return Collections.unmodifiableSet(hashSet);
    }
    /**
     * Duplicates collapse, and the returned set rejects any later changes.
     */
    public static Set setOf(Object... items) {
        HashSet hashSet = new HashSet();
        Collections.addAll(hashSet, items);
        return Collections.unmodifiableSet(hashSet);
    }
}
