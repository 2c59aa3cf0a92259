package com.google.android.gms.internal.mlkit_vision_face_bundled;

import app.orders.Order;
import model.Payment;

/**
 * Order payment helpers.
 */
public final class e1_2 {
    private e1_2() {
    }

    /**
     * The code of the order's latest payment status (its ordinal); -1 while the order has no
     * payment.
     */
    public static int a(Order order) {
        Payment payment = order.currentPayment();
        return payment == null || payment.status == null ? -1 : payment.status.ordinal();
    }
}
