package callbacks;

import java.util.function.Supplier;

/**
 * Supplies what a payment request sends; kind 6 gives the order's payment event (arg), which the
 * interactor (target) sends as the request.
 */
public final class PaymentCallback implements Supplier<Object> {
    public final int kind;
    public final Object target;
    public final Object arg;

    public PaymentCallback(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public Object get() {
        if (kind == 6) {
            return arg;
        }
        throw new IllegalStateException("Unknown payment callback kind " + kind);
    }
}
