package app.driver.state;

import app.consumers.ScreenController;

import java.util.function.Consumer;

/**
 * Watches the amount typed on the payment request page. Kind 0 clears the amount field's error as
 * soon as the amount changes.
 */
public final class AmountWatcher implements Consumer<Object> {
    public final ScreenController controller;
    public final int kind;

    public AmountWatcher(ScreenController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void accept(Object amount) {
        ((PaymentRequestModel) controller.model).amountField.setError(null);
    }
}
