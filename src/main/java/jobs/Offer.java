package jobs;

import app.model.Destination;

import booking.BookingDetails;

/**
 * A scheduled trip offered to the driver (a pre-order offer), as the scheduled jobs list shows it
 * and the preorders screen answers it. responded is set once he has answered, while the answer is
 * still on its way.
 */
public abstract class Offer extends app.orders.Offer implements Job, BookingDetails {

    public boolean responded;

    public Offer(Destination destination, boolean scheduled, Long arriveTime, Long estimatedTime) {
        super(destination, scheduled, arriveTime, estimatedTime);
    }

    @Override
    public Destination getId() {
        return destination;
    }

    @Override
    public JobType type() {
        return JobType.OFFER;
    }

    /** All the route's points (OrderModel's and BookingDetails' count alike). */
    @Override
    public abstract int stopCount();
}
