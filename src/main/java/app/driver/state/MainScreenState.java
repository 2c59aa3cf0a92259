/*
 * Extends ScreenPresenter with four public view fields; the constructor only passes the host up
 * and sets none of them, so each stays null until it is assigned.
 */
package app.driver.state;

import app.driver.flow.ScreenPresenter;

import ui.AttachHost;
import ui.RouteScreen;
import ui.SimpleScreen;
import ui.TextField2;

public final class MainScreenState extends ScreenPresenter {
    public SimpleScreen batteryState;
    public SimpleScreen timerState;
    public TextField2 locationChannel;
    public RouteScreen routeChannel;

    public MainScreenState(AttachHost host) {
        super(host);
    }
}
