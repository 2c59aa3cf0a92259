package app.booking.screen;

import ui.ClickableScreen;
import ui.PropertyScreen;
import ui.SimpleScreen;
import ui.SpinnerField;

/**
 * View fields for a TripPresenter screen. None is assigned here, so each stays null until set
 * elsewhere.
 */
public final class StatePresenter extends AbstractOfferScreen {
    public StatePresenter(TripPresenter repository) {
        super(repository);
    }

    public PropertyScreen offlineStatus;

    public SpinnerField offerTimer;

    public SpinnerField routeTimer;

    public SpinnerField rideTimer;

    public SimpleScreen statusView;

    public SimpleScreen homeView;

    public PropertyScreen onlineStatus;

    public ClickableScreen notifier;

    public SpinnerField clockTimer;

    public SpinnerField stateTimer;
}
