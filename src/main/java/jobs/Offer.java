package jobs;

import api.TimeZoneInfo;

import app.model.Destination;

import booking.BookingDetails;

import protocol.Waypoint;

/**
 * A scheduled trip offered to the driver. responded is set once he has answered, while the answer
 * is still on its way.
 */
public class Offer implements Job, BookingDetails {

    public final Destination id;
    public final long startTime;
    public final long scheduledAt;
    public final TimeZoneInfo timeZone;
    public final Waypoint pickup;
    public final Waypoint dropOff;
    public final int stopCount;
    public final Long distance;
    public final Long duration;
    public boolean responded;

    public Offer(Destination id, long startTime, long scheduledAt, TimeZoneInfo timeZone, Waypoint pickup,
            Waypoint dropOff, int stopCount, Long distance, Long duration) {
        this.id = id;
        this.startTime = startTime;
        this.scheduledAt = scheduledAt;
        this.timeZone = timeZone;
        this.pickup = pickup;
        this.dropOff = dropOff;
        this.stopCount = stopCount;
        this.distance = distance;
        this.duration = duration;
    }

    @Override
    public Destination getId() {
        return id;
    }

    @Override
    public JobType type() {
        return JobType.OFFER;
    }

    @Override
    public Long distance() {
        return distance;
    }

    @Override
    public Long duration() {
        return duration;
    }

    @Override
    public long startTime() {
        return startTime;
    }

    @Override
    public long scheduledAt() {
        return scheduledAt;
    }

    @Override
    public TimeZoneInfo timeZone() {
        return timeZone;
    }

    @Override
    public Waypoint pickup() {
        return pickup;
    }

    @Override
    public Waypoint dropOff() {
        return dropOff;
    }

    @Override
    public int stopCount() {
        return stopCount;
    }
}
