/*
 * Completion tasks for the wallet top-up. Type 0 finishes the flow unless the method is one of the
 * two Apple Pay methods. Any other type ends the processing state by hiding progress and
 * re-enabling confirm.
 */
package app.chat;

import model.PaymentMethod;
import app.command.PaymentEvent;
import app.functions.Task;

public final class PaymentFinishRunnable implements Task {
    public final int type;
    public final WalletTopUpPresenter presenter;

    public PaymentFinishRunnable(WalletTopUpPresenter presenter, int type) {
        this.type = type;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                WalletTopUpPresenter wallet = this.presenter;
                PaymentMethod method = wallet.paymentParams.method;
                // For BY_NATIVE_APPLE_PAY or BY_STRIPE_APPLE_PAY the flow is left open.
                if (method != PaymentMethod.BY_NATIVE_APPLE_PAY && method != PaymentMethod.BY_STRIPE_APPLE_PAY) {
                    wallet.finishFlow();
                    return;
                }
                return;
            default:
                WalletTopUpPresenter wallet2 = this.presenter;
                // Undoes the type 3 PaymentCallback state; ENABLE_CONFIRM then carries true.
                wallet2.isProcessing = false;
                wallet2.publish(PaymentEvent.SHOW_PROGRESS, Boolean.FALSE);
                wallet2.publish(PaymentEvent.ENABLE_CONFIRM, Boolean.valueOf(!wallet2.isProcessing));
                return;
        }
    }
}
