package app.events;

import java.util.ArrayList;
import java.util.List;

/**
 * Log of the payment flow's events, kept in order.
 */
public class EventLog {
    public final List<Object> events = new ArrayList<>();
}
