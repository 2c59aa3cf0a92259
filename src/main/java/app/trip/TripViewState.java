/*
 * A presenter on an attach host that only holds the trip page's widgets: ride and fare info,
 * addresses, pricing, driver, vehicle and route. The fields are public, start null and are not set
 * in this class.
 */
package app.trip;

import app.driver.flow.BasePresenter;

import ui.AttachHost;
import ui.ClickableScreen;
import ui.SimpleScreen;
import ui.TextField2;
import ui.SwitchScreen;
import ui.AnimatedScreen;

public final class TripViewState extends BasePresenter {

    public SwitchScreen rideInfo;
    public TextField2 pickupAddress;
    public TextField2 dropoffAddress;
    public ClickableScreen fareInfo;
    public TextField2 pricing;
    public TextField2 driverInfo;
    public AnimatedScreen vehicleInfo;
    public SimpleScreen routeInfo;

    public TripViewState(final AttachHost container) {
        super(container);
    }
}
