package analytics;

import app.analytics.Analytics;

/** Developer diagnostics events (named DEV_...), sent through the app's analytics. */
public final class DevEvents {
    private DevEvents() {
    }

    public static void track(String name) {
        Analytics.logEvent(name);
    }
}
