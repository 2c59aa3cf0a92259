/*
 * Shared constant set of the three event names accepted as booking events.
 */
package app.logging;

import java.util.Arrays;
import java.util.HashSet;

public interface BookingEvents {
    HashSet acceptedEventNames = new HashSet(Arrays.asList(new String[]{"Booking confirmed", "Order cancelled", "Trip Paid"}));
}
