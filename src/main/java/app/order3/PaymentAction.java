package app.order3;

/**
 * What the trip payment screen does when one of its requests ends; kind tells which. 0: the
 * rating was sent, and the screen is done. 1: the payment flow was closed. 2: a repayment ended,
 * and the screen is no longer busy.
 */
public final class PaymentAction implements p60.a_2 {
    public final PaymentScreenPresenter presenter;
    public final int kind;

    public PaymentAction(PaymentScreenPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                presenter.finish();
                return;
            case 1:
                // guess: back from the payment flow, the screen shows the order's payment state again.
                new PaymentConsumer(presenter, 0).accept(null);
                return;
            default:
                presenter.queueStatus = 0;
        }
    }
}
