package app.factory2;

import app.driver.flow.ScreenPresenter;

import ui.AttachHost;
import ui.LabelScreen;
import ui.RouteScreen;
import ui.SimpleScreen;
import ui.SpinnerField;

/**
 * Screen fields are public and mutable; the constructor sets none of them, so they start null.
 */
public final class OrderForm extends ScreenPresenter {

    public SimpleScreen driverField;
    public SpinnerField dateField;
    public LabelScreen modeField;
    public SpinnerField startField;
    public SimpleScreen endField;
    public RouteScreen statusField;

    public OrderForm(AttachHost host) {
        super(host);
    }
}
