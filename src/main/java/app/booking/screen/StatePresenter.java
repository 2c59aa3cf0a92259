/*
 * An offer screen built from a TripPresenter, which it passes to AbstractOfferScreen. It adds
 * public, assignable references to online and offline status views, home and status views, a
 * clickable notifier and five text timers.
 */
package app.booking.screen;

import ui.ClickableScreen;
import ui.PropertyScreen;
import ui.SimpleScreen;
import ui.TextField2;

public final class StatePresenter extends AbstractOfferScreen {
    public StatePresenter(TripPresenter repository) {
        super(repository);
    }

    public PropertyScreen offlineStatus;

    public TextField2 offerTimer;

    public TextField2 routeTimer;

    public TextField2 rideTimer;

    public SimpleScreen statusView;

    public SimpleScreen homeView;

    public PropertyScreen onlineStatus;

    public ClickableScreen notifier;

    public TextField2 clockTimer;

    public TextField2 stateTimer;
}
