package app.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Sends the app's analytics to Firebase Analytics. firebaseAnalytics is null where the service
 * could not start; events are then dropped.
 */
public final class FirebaseAnalyticsReporter extends Analytics {
    public final FirebaseAnalytics firebaseAnalytics;

    public FirebaseAnalyticsReporter(FirebaseAnalytics firebaseAnalytics) {
        this.firebaseAnalytics = firebaseAnalytics;
    }

    /** Firebase batches every event itself, so both modes are logged the same way. */
    @Override
    public void send(String name, Bundle params, boolean instantly) {
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(name, params);
        }
    }

    @Override
    public void setUserProperty(String name, String value) {
        if (firebaseAnalytics != null) {
            firebaseAnalytics.setUserProperty(name, value);
        }
    }
}
