package com.google.android.gms.internal.mlkit_vision_face_bundled;

import app.api.OrderStatus;
import formatting.RideDataFormatter;
import java.util.function.Function;
import status.OrderSummary;
import strings.DataSource;

/**
 * The status line of an order's summary, as the order details page shows it over the cost.
 */
public final class d1_2 {

    private d1_2() {
    }

    /**
     * A finished order left unpaid says so; any other order has no status line (an empty text).
     * texts is the locale's text set (which carries the summaries' texts too).
     */
    // guess: reason (the page's selector gives none), the formatter and the flag show nothing the
    // callers let us see.
    public static String b(OrderSummary summary, Function reason, DataSource texts, RideDataFormatter formatter, boolean full) {
        if (summary.status == OrderStatus.FINISHED_UNPAID) {
            return ((app.text.TextResources) texts).unpaidText();
        }
        return "";
    }
}
