package app.driver.state;

import ui.PropertyState;
import ui.RouteScreen;
import ui.SpinnerField;

/**
 * Screen model of the payment request page: a title and subtitle, the amount field and the confirm
 * button. The controller that builds it fills the fields.
 */
public final class PaymentRequestModel extends ui.ScreenModel {
    public SpinnerField titleLabel;
    public SpinnerField subtitleLabel;
    public RouteScreen amountField;
    public PropertyState confirmButton;

    public PaymentRequestModel(Object controller) {
        super(controller);
    }
}
