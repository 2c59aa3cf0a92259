package com.google.android.gms.internal.mlkit_vision_face_bundled;

import app.format.FormatHandle;
import app.format.FormatLocale;
import app.format.FormatStyle;

/**
 * Number formats, and the card corner radius once it has been resolved.
 */
public final class qf_2 {
    /** The card corner radius in pixels; null until a screen has read it from the resources. */
    public static Float a;

    private qf_2() {
    }

    /**
     * A number format of the style for the locale, with fraction digits between min and max.
     */
    public static FormatHandle a(FormatStyle style, FormatLocale locale, int minFraction, int maxFraction, boolean grouping) {
        return FormatHandle.create(style, locale, minFraction, maxFraction, grouping);
    }
}
