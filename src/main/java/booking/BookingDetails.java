package booking;

import api.TimeZoneInfo;
import app.geo.Waypoint;

/** What the scheduled jobs list shows of a booking: when it starts, where and its stops. */
public interface BookingDetails {

    /** When the driver should start, in epoch milliseconds. */
    long startTime();

    /** When the customer booked the pickup for, in epoch milliseconds. */
    long scheduledAt();

    /**
     * The zone of the pickup place (the list counts null as UTC). No order or offer brings one, so
     * it is the device's.
     */
    default TimeZoneInfo timeZone() {
        TimeZoneInfo zone = new TimeZoneInfo();
        zone.offsetMillis = app.money.StringTrimmer.localOffset();
        return zone;
    }

    Waypoint pickup();

    Waypoint dropOff();

    /** All the route's points, pickup and drop-off included. */
    int stopCount();
}
