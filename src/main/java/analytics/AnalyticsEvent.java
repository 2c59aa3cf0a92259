package analytics;

import android.os.Bundle;

import app.analytics.Analytics;

/**
 * One analytics event built up over time: parameters and metrics are added while the tracked
 * thing happens, and send() reports it once it is over.
 */
public final class AnalyticsEvent {
    public final String name;
    public final Bundle params = new Bundle();

    public AnalyticsEvent(String name) {
        this.name = name;
    }

    public void param(String key, String value) {
        params.putString(key, value);
    }

    public void metric(String key, long value) {
        params.putLong(key, value);
    }

    /** Dropped when analytics have not started. */
    public void send() {
        Analytics reporter = Analytics.current;
        if (reporter != null) {
            reporter.send(name, params, false);
        }
    }
}
