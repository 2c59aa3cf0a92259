package payment.form;

import app.driver.flow.ScreenView;

public interface PaymentFormScreen extends ScreenView
{

}
