package com.google.android.gms.internal.mlkit_vision_face_bundled;

import app.analytics.Analytics;
import app.logging.BookingEvents;

/**
 * Developer diagnostics events (named DEV_...) raised by screens.
 */
public final class pc_2 {
    private pc_2() {
    }

    /**
     * Logs the event through the app's analytics. The screen's booking logger keeps only booking
     * events, so it is passed for the caller's context and not written to.
     */
    public static void a(BookingEvents events, String name) {
        Analytics.logEvent(name);
    }
}
