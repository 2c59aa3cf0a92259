package com.google.android.gms.internal.mlkit_vision_face_bundled;

import java.util.Calendar;

/**
 * Dates of the history list's day headers.
 */
public final class ne_2 {
    private ne_2() {
    }

    /**
     * Whether the time falls in the current year of the device's zone: such a day is shown without
     * its year.
     */
    public static boolean a(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR);
    }
}
