package app.tasks;

import app.api.PaymentRequest;
import app.dispatch6.PaymentFlow;
import app.inject.StreamSubscriber;
import app.model.Destination;
import app.payment.MethodInfo;
import com.google.android.gms.internal.measurement.l4_2;
import model.PaymentMethod;
import payment.CardOrderItem;
import remote.PaymentGateway;

/**
 * The last step of a card payment: pays the caller's request to the destination with the card
 * method the chain chose, through the flow's payments gateway, and gives the server's answer.
 */
public final class CardPaymentStep implements p60.h_2<Object, Object> {
    public final PaymentFlow flow;
    public final Destination destination;
    public final CardOrderItem orderItem;
    public final PaymentRequest request;
    /** The saved card the driver named, or null for the order's own card. */
    public final String reference;

    public CardPaymentStep(PaymentFlow flow, Destination destination, CardOrderItem orderItem, PaymentRequest request, String reference) {
        this.flow = flow;
        this.destination = destination;
        this.orderItem = orderItem;
        this.request = request;
        this.reference = reference;
    }

    @Override
    public Object apply(Object value) {
        MethodInfo method = (MethodInfo) value;
        // The caller's request (its amount and body) with the card as the paying account.
        PaymentRequest payment = new PaymentRequest(request);
        payment.request = destination;
        payment.account = method.destination;
        payment.info = l4_2.e(PaymentMethod.BY_CARD);
        PaymentGateway gateway = ((StreamSubscriber) flow.orderCache).owner;
        return m60.h_2.from(gateway.client.service.submit(payment).rx().toMaybe());
    }
}
