package payment;

import account.ResetNotifier;
import app.dispatch6.PaymentCache;
import app.state3.SharedState;

/**
 * The payment flow the app graph binds (ServiceFactory kind 2): the shared payment state, the
 * payment cache it reads orders from, and the reset notifier that tells it when the account's data
 * is dropped.
 */
public final class PaymentFlow {
    public final SharedState state;
    public final PaymentCache cache;
    public final ResetNotifier resets;

    public PaymentFlow(SharedState state, PaymentCache cache, ResetNotifier resets) {
        this.state = state;
        this.cache = cache;
        this.resets = resets;
    }
}
