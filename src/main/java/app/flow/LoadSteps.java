package app.flow;

import app.dispatch6.PaymentMethodRepository;
import app.topup.TopUpContext;
import payment.CardOrderItem;

/**
 * The loading of payment methods for one order: it starts from the context's details, which go on
 * as the loaded value (kind 14).
 */
public final class LoadSteps implements p60.h_2<Object, Object> {

    public final PaymentMethodRepository repository;
    public final CardOrderItem order;
    public final TopUpContext context;
    public final int kind;

    public LoadSteps(PaymentMethodRepository repository, CardOrderItem order, TopUpContext context, int kind) {
        this.repository = repository;
        this.order = order;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object apply(Object details) {
        return m60.h_2.j(details);
    }
}
