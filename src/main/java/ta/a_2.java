package ta;

import java.util.List;

/**
 * The metrics of one upload of logged events: the time window they cover, the dropped-event
 * counts per log source, the store's global state and the app namespace they belong to.
 */
public final class a_2 {
    public final Object window;
    public final List<Object> logSourceMetrics;
    public final Object globalMetrics;
    public final String appNamespace;

    /** The metrics the builder's slots hold: a the namespace, b the window, c the per-source counts, d the global state. */
    @SuppressWarnings("unchecked")
    public a_2(com.google.firebase.messaging.p_2 builder) {
        this.window = builder.b;
        this.logSourceMetrics = (List<Object>) builder.c;
        this.globalMetrics = builder.d;
        this.appNamespace = (String) builder.a;
    }
}
