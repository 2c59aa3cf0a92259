package app.steps;

import app.api.PaymentRequest;
import app.dispatch6.DeferredSupplier;
import app.dispatch6.PaymentFlow;
import app.model.Destination;
import app.payment.MethodInfo;
import java.util.Optional;
import model.PaymentMethod;
import payment.CardOrderItem;

/**
 * A step of a payment flow's chain chosen by kind. 2 (card payment): from the saved card method
 * the reference chose (an Optional), gives that method, or, when none is saved, starts a new card
 * payment for the order item when subscribed to (PaymentFlow.startPayment).
 */
public final class FlowStep implements p60.h_2<Object, Object> {
    public final PaymentFlow flow;
    public final Destination destination;
    public final CardOrderItem orderItem;
    public final PaymentRequest request;
    public final int kind;

    public FlowStep(PaymentFlow flow, Destination destination, CardOrderItem orderItem, PaymentRequest request, int kind) {
        this.flow = flow;
        this.destination = destination;
        this.orderItem = orderItem;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind != 2) {
            throw new IllegalStateException("Unknown flow step kind " + kind);
        }
        Optional<?> saved = (Optional<?>) value;
        if (saved.isPresent()) {
            return m60.h_2.j((MethodInfo) saved.get());
        }
        DeferredSupplier start = new DeferredSupplier(flow, destination, orderItem, PaymentMethod.BY_CARD, orderItem.getPaymentKey(), 0);
        return m60.h_2.from(io.reactivex.rxjava3.core.Maybe.defer(() -> (io.reactivex.rxjava3.core.MaybeSource<Object>) start.get()));
    }
}
