package app.functions;

import android.os.Bundle;
import java.util.List;

/**
 * The step of the recipient search that takes the found recipients (kind 6): it reports the
 * search and its result count to the analytics it holds, and passes the list on unchanged.
 */
public final class RecipientFilter implements p60.h_2<Object, Object> {
    public final app.analytics.Analytics analytics;
    public final int kind;

    public RecipientFilter(app.analytics.Analytics analytics, int kind) {
        this.analytics = analytics;
        this.kind = kind;
    }

    @Override
    public Object apply(Object recipients) {
        if (kind != 6) {
            throw new IllegalStateException("Unknown recipient filter kind " + kind);
        }
        // guess: the analytics the screen passes can only record the search.
        Bundle params = new Bundle();
        params.putInt("results", ((List<?>) recipients).size());
        analytics.send("recipient_search", params, false);
        return recipients;
    }
}
