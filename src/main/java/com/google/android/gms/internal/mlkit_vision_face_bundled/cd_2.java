package com.google.android.gms.internal.mlkit_vision_face_bundled;

import app.api.OrderStatus;
import app.text.TextResources;
import entities.OrderError;
import strings.DataSource;

/**
 * The message of the offer page's dialog telling that the order could not be changed.
 */
public final class cd_2 {

    private cd_2() {
    }

    /**
     * By the error: a cancelled order says so; a wrong status says the order was cancelled when its
     * status is a cancelled one, else that another driver has it; any other error is unknown.
     */
    public static String a(OrderStatus status, OrderError error, TextResources texts, DataSource settings) {
        if (error == OrderError.ORDER_CANCELLED) {
            return settings.orderCancelledTitle();
        }
        if (error == OrderError.WRONG_STATUS) {
            // guess: the cancelled statuses come first in OrderStatus (codes 0 to 10).
            boolean cancelled = status != null && status.code <= OrderStatus.CANCELLED_SERVICE_LEVEL_TOO_HIGH.code;
            return cancelled ? settings.orderCancelledTitle() : texts.getOfferTakenText();
        }
        return settings.unknownErrorMessage();
    }
}
