package app.calendar;

import com.google.firebase.messaging.p_2;

/**
 * Adds a future order to the device calendar. The order comes as a four-part note: a is the
 * title, b the pickup time as text, c the address and d the order id.
 */
public final class CalendarHelper {
    public final CalendarService calendar;
    /** Both callers pass 15. */
    public final int kind;

    public CalendarHelper(CalendarService calendar, int kind) {
        this.calendar = calendar;
        this.kind = kind;
    }

    /** Does nothing without a note. */
    public final void add(p_2 note) {
        if (note == null) {
            return;
        }
        calendar.insertEvent((String) note.a, (String) note.b, (String) note.c);
    }
}
