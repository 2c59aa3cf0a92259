package app.misc;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.logging.BookingEvents;

/**
 * The booking events reporter backed by Firebase Analytics; analytics is null where Firebase is
 * not set up.
 */
public final class FirebaseWrapper implements BookingEvents {
    public final FirebaseAnalytics analytics;

    public FirebaseWrapper(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }
}
