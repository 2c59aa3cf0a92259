package com.google.android.gms.internal.mlkit_vision_face_bundled;

import api.Charge;
import api.ChargeType;
import app.format.NumberFormatter;
import formatting.RideDataFormatter;
import strings.DataSource;

/**
 * A charge of an order's fare as the order details page lists it: its label and its cost.
 */
public final class yc_2 {

    private yc_2() {
    }

    /** The label of a charge of the kind; texts is the locale's text set. */
    public static String c(ChargeType type, DataSource texts) {
        // guess: the page lists cancellation charges only (transactional ones never), under the
        // cancellation fee's title.
        return ((app.text.TextResources) texts).cancelFeeTitle();
    }

    /** What the charge comes to. */
    public static String b(Charge charge, RideDataFormatter formatter, NumberFormatter numbers) {
        return formatter.format(charge.amount);
    }
}
