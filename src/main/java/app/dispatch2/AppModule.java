package app.dispatch2;

import app.commands.OfferDataSource;
import app.icons.IconProvider;
import app.providers.Provider2;
import app.session2.RideStateHolder;

/**
 * The app-level parts that screens take from their component: providers of the user, backend
 * config, settings, session and repository, plus the ride state, schedulers, icons and offer data.
 * The app fills it once when it builds its graph.
 */
public final class AppModule {
    public Provider2 userProvider;
    public Provider2 configProvider;
    public Provider2 settingsProvider;
    public Provider2 sessionProvider;
    public Provider2 repositoryProvider;
    public RideStateHolder rideStateHolder;
    public m60.s_2 workScheduler;
    public m60.s_2 lifecycleState;
    public IconProvider iconProvider;
    public OfferDataSource offerDataSource;
    public app.stage.ScreenStage screenStage;
    /** Gives the dialer the order screens call and text the customer through. */
    public Provider2 phoneDialerProvider;

    public RideStateHolder rideState() {
        return rideStateHolder;
    }

    public m60.s_2 scheduler() {
        return workScheduler;
    }

    /** Where the screens of this module are in their life. */
    public app.stage.ScreenStage stage() {
        return screenStage;
    }

    /** The dialer the order details screen calls and texts the customer through. */
    public app.phone.PhoneDialer labeled() {
        return (app.phone.PhoneDialer) phoneDialerProvider.get();
    }

    public IconProvider icons() {
        return iconProvider;
    }

    public m60.s_2 getLifecycleState() {
        return lifecycleState;
    }

    public OfferDataSource getOfferDataSource() {
        return offerDataSource;
    }
}
