package app.flow;

import java.util.function.Function;

/**
 * Handles the result of a payment step; kind tells the call site. The result goes on as it is, so the caller's own mappers read it.
 */
public final class PaymentFlowCallback implements Function {

    public final PaymentFlow flow;
    public final int kind;

    public PaymentFlowCallback(PaymentFlow flow, int kind) {
        this.flow = flow;
        this.kind = kind;
    }

    @Override
    public Object apply(Object result) {
        return result;
    }
}
