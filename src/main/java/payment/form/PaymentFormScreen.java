package payment.form;

import ui.ScreenView;

public interface PaymentFormScreen extends ScreenView
{

}
