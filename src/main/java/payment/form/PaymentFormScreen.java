package payment.form;

import ui.ScreenView;

public interface PaymentFormScreen extends ScreenView
{

    /**
     * What a form field's projection (ProjectionFunction 27 and its default kind) reads off the
     * screen: the view the field is bound to.
     */
    // guess: nothing shows a view of its own per field, so the screen gives itself (its page).
    default Object getValue() {
        return this;
    }
}
