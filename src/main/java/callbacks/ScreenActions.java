package callbacks;

import app.chat.PaymentCodePresenter;

/**
 * An action a screen runs when a request it made has ended. Kind 23 restarts the payment code
 * screen's expiry timer, stopped while the request ran.
 */
public final class ScreenActions implements p60.a_2 {
    public final Object owner;
    public final int kind;

    public ScreenActions(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 23) {
            ((PaymentCodePresenter) owner).startTimer();
            return;
        }
        throw new IllegalStateException("Unknown screen action kind " + kind);
    }
}
