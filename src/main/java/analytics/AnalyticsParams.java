package analytics;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Parameters shared by the analytics events of the session (such as the dev analytics group).
 * Event fillers add theirs with put.
 */
public class AnalyticsParams {
    public final ConcurrentHashMap<String, String> values = new ConcurrentHashMap<>();

    public void put(String key, String value) {
        values.put(key, value);
    }
}
