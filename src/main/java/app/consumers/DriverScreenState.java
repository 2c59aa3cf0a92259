package app.consumers;

import app.driver.flow.ScreenPresenter;

import ui.AttachHost;
import ui.ClickableScreen;
import ui.SimpleScreen;
import ui.TextField2;
import ui.TextField;

/**
 * The constructor sets none of these fields, so each stays null until something assigns it.
 */
public final class DriverScreenState extends ScreenPresenter {
    public SimpleScreen cardPaymentState;
    public ClickableScreen offerState;
    public TextField2 reconnectPolicy;
    public TextField sessionState;
    public SimpleScreen tripTracker;

    public DriverScreenState(AttachHost attachHost) {
        super(attachHost);
    }
}
