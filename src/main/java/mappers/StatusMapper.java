package mappers;

import app.api.PaymentUpdate;
import model.PaymentStatus;

/**
 * Reads payment status updates for the payment code screen: kind 15 maps an update to its
 * payment's status; kind 16 lets through only statuses that end the wait for the payment (not
 * CREATED or PROCESSING).
 */
public final class StatusMapper implements p60.h_2<Object, Object>, p60.i_2<Object> {
    public final int kind;

    public StatusMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind != 15) {
            throw new IllegalStateException("Unknown status mapper kind " + kind);
        }
        return ((PaymentUpdate) value).payment.status;
    }

    @Override
    public boolean test(Object value) {
        if (kind != 16) {
            throw new IllegalStateException("Unknown status filter kind " + kind);
        }
        PaymentStatus status = (PaymentStatus) value;
        return status != PaymentStatus.CREATED && status != PaymentStatus.PROCESSING;
    }
}
