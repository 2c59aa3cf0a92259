/*
 * Screen presenter for the payment form that holds three field references. They start null, and
 * nothing in this class assigns them.
 */
package payment.form;

import app.driver.flow.ScreenPresenter;

import ui.AttachHost;
import ui.ViewModelSubjects;
import ui.TextField2;

public final class PaymentFormModel extends ScreenPresenter
{

    public TextField2 firstField;

    public ViewModelSubjects secondField;

    public TextField2 thirdField;

    public PaymentFormModel(AttachHost attachHost)
    {
        super(attachHost);
    }
}
