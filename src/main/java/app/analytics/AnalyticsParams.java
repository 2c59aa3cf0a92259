package app.analytics;

/**
 * Parameters of a failure event. kind picks the entry: 0 marks the event as a failure
 * ("failed" = value); any other kind reports the value under "value".
 */
public final class AnalyticsParams {
    public final int kind;
    public final boolean value;

    public AnalyticsParams(int kind, boolean value) {
        this.kind = kind;
        this.value = value;
    }

    public void fill(EventParams params) {
        params.put(kind == 0 ? "failed" : "value", value);
    }
}
