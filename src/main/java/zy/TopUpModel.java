package zy;

import ui.AttachHost;

/**
 * Screen model of the enter-amount page (top up or withdraw): a title, the amount field and the
 * done button. The controller that builds it fills the fields.
 */
public final class TopUpModel extends app.driver.flow.ScreenPresenter {
    public ui.TextField2 titleLabel;
    public ui.RouteScreen amountField;
    public ui.ButtonField doneButton;

    public TopUpModel(AttachHost host) {
        super(host);
    }
}
