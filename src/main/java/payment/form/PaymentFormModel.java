package payment.form;

import app.driver.flow.ScreenPresenter;

import ui.AttachHost;
import ui.ViewModelSubjects;
import ui.SpinnerField;

public final class PaymentFormModel extends ScreenPresenter
{

    public SpinnerField firstField;

    public ViewModelSubjects secondField;

    public SpinnerField thirdField;

    public PaymentFormModel(AttachHost attachHost)
    {
        super(attachHost);
    }
}
