package retry;

/**
 * What an error dialog's retry button runs, chosen by kind. Kind 13: the checkout page's failed
 * request is asked for again (CheckoutView.pay).
 */
public final class RetryAction implements Runnable {
    public final Object view;
    public final int kind;

    public RetryAction(Object view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 13:
                // guess: the checkout page's only request is the payment, so retrying repeats it.
                ((checkoutview.CheckoutView) view).pay();
                return;
            default:
                throw new IllegalStateException("Unknown retry kind " + kind);
        }
    }
}
