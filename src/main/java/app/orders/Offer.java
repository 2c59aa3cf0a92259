package app.orders;

import app.model.Destination;

/**
 * An offer the driver can accept or decline. pending is set while an answer is on its way, and
 * acceptance once the server has taken the acceptance.
 */
public class Offer extends OrderEntry {

    public final Destination destination;
    public final boolean scheduled;
    public final Long arriveTime;
    public final Long estimatedTime;
    /** The server's data of the offer, sent back with an acceptance. */
    public String offerData;
    public Object acceptance;
    public boolean pending;

    public Offer(Destination destination, boolean scheduled, Long arriveTime, Long estimatedTime) {
        this.destination = destination;
        this.scheduled = scheduled;
        this.arriveTime = arriveTime;
        this.estimatedTime = estimatedTime;
    }

    public Destination getDestination() {
        return destination;
    }

    /** True for a pre-order (scheduled) offer, false for an instant one. */
    public boolean isScheduled() {
        return scheduled;
    }

    /** When the driver would arrive at the pickup (millis), or null. */
    public Long getArriveTime() {
        return arriveTime;
    }

    public Long getEstimatedTime() {
        return estimatedTime;
    }

    /** The offer's id: its destination. */
    public Destination getOfferId() {
        return destination;
    }

    /** True for an instant offer, false for a pre-order. */
    public boolean isInstant() {
        return !scheduled;
    }

    /** True when the server sent an estimate of the way to the pickup. */
    public boolean hasArrivalEstimate() {
        return estimatedTime != null;
    }
}
