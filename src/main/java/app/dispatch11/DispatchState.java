package app.dispatch11;

import java.util.HashMap;

/**
 * Trip history state by destination: the newest trip time seen for each destination, and the
 * subject that publishes each destination with its mapped trips.
 */
public final class DispatchState {
    public final HashMap<Object, Long> totals = new HashMap<>();
    public final m70.h_2 subject = new m70.h_2();
}
