package app.orders;

import app.model.Destination;

/**
 * An offer the driver can accept or decline. pending is set while an answer is on its way, and
 * acceptance once the server has taken the acceptance.
 */
public abstract class Offer extends OrderEntry {

    public final Destination destination;
    public final boolean scheduled;
    public final Long arriveTime;
    public final Long estimatedTime;
    /** The server's data of the offer, sent back with an acceptance. */
    public String offerData;
    public Object acceptance;
    public boolean pending;
    /** The server's OrderInfo of the offer (its note to the driver), or null. */
    public Object details;
    /** The customer's rating and the agents acting on the order. */
    public final Order.Details orderDetails = new Order.Details();
    /** The fee the driver is charged for cancelling once it is taken, or null when it is free. */
    public trip.CancellationFee cancellationFee;
    /** Set while a surge price applies to the offer. */
    public boolean surge;
    /** The customer's notes on the vehicle, or null. */
    public String vehicleNotes;
    /** The offer's payment part (fare and note), or null. */
    public orderdata.OrderExtras extras;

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
        return getEstimatedTime() != null;
    }

    /**
     * When the offer stops being open (millis, server time), or null when the offer does not say;
     * the offers that carry an expiry (VelroNia) give theirs.
     */
    public Long getExpiresAt() {
        return null;
    }

    /** True once the driver has answered: an answer is on its way (pending) or was taken. */
    public boolean isAnswered() {
        return pending || acceptance != null;
    }

    /** The estimated distance of the way to the pickup, or null. */
    public abstract Long getDistance();

    /** The estimated time of the way to the pickup (seconds), or null. */
    public Long getPrice() {
        return getEstimatedTime();
    }

    @Override
    public Order.Details getDetails() {
        return orderDetails;
    }

    @Override
    public trip.CancellationFee getCancellationFee() {
        return cancellationFee;
    }

    /** True once the server has taken the driver's acceptance. */
    @Override
    public boolean isConfirmed() {
        return acceptance != null;
    }

    @Override
    public boolean hasSurge() {
        return surge;
    }

    @Override
    public String getVehicleNotes() {
        return vehicleNotes;
    }
}
