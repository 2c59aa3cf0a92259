package viewactions;

import app.bus.TypedEvent;

/**
 * A view event of the payment code screen: the PaymentCodeActionKind the view raised and its
 * payload.
 */
public final class PaymentCodeAction extends TypedEvent {
    public PaymentCodeAction(PaymentCodeActionKind type, Object payload) {
        super(type, payload);
    }
}
