package app.driver.state;

import ui.PropertyState;
import ui.RouteScreen;
import ui.TextField2;

/**
 * Screen model of the payment request page: a title and subtitle, the amount field and the confirm
 * button. The controller that builds it fills the fields.
 */
public final class PaymentRequestModel extends ui.Presenter {
    public TextField2 titleLabel;
    public TextField2 subtitleLabel;
    public RouteScreen amountField;
    public PropertyState confirmButton;

    public PaymentRequestModel(ui.AttachHost controller) {
        super(controller);
    }
}
