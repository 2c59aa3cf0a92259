package lambdas;

import app.order3.CheckoutScreen;

import app.ui.events.WalletScreenEvent;

/**
 * Handles a payment event that belongs to a screen's payment. Kind 29: the wallet's (CheckoutScreen)
 * payment has an outcome, so its processing dialog is hidden.
 */
public final class PaymentCallback implements p60.f_2<Object> {
    public final int kind;
    public final Object screen;
    public final Object result;

    public PaymentCallback(int kind, Object screen, Object result) {
        this.kind = kind;
        this.screen = screen;
        this.result = result;
    }

    @Override
    public void accept(Object event) {
        if (kind == 29) {
            ((CheckoutScreen) screen).send(WalletScreenEvent.HIDE_PAYMENT_PROCESSING_DIALOG);
            return;
        }
        throw new IllegalStateException("Unknown callback kind " + kind);
    }
}
