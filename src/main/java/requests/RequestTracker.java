package requests;

import java.util.HashMap;

/**
 * The requests still waiting for their answer, each under the key it was sent for.
 */
public final class RequestTracker {
    public final HashMap<Object, Object> pending = new HashMap<>();

    /** Forgets every pending request. */
    public void reset() {
        pending.clear();
    }
}
