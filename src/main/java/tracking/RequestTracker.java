package tracking;

import java.util.ArrayList;

/**
 * Follows the order status requests on their way: active holds the requests not answered yet,
 * context tells the clock and the driver and company they are sent for, and logger reports the
 * requests that took too long.
 */
public class RequestTracker {
    public final TrackerContext context;
    public final ArrayList<Object> active = new ArrayList<>();
    public final Object logger;

    public RequestTracker(TrackerContext context, Object logger) {
        this.context = context;
        this.logger = logger;
    }
}
