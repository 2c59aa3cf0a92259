/*
 * Presenter with six public screen-element fields that its constructor leaves null; it only passes
 * the host on to ScreenPresenter.
 */
package app.factory2;

import app.driver.flow.ScreenPresenter;

import ui.AttachHost;
import ui.LabelScreen;
import ui.RouteScreen;
import ui.SimpleScreen;
import ui.TextField2;

public final class OrderForm extends ScreenPresenter {

    public SimpleScreen driverField;
    public TextField2 dateField;
    public LabelScreen modeField;
    public TextField2 startField;
    public SimpleScreen endField;
    public RouteScreen statusField;

    public OrderForm(AttachHost host) {
        super(host);
    }
}
