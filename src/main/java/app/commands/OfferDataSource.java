package app.commands;

import app.session2.RideStateHolder;
import reactive.LifecycleState;
import screen.ScreenHost;
import screenmodel.ScreenModel;

/**
 * The parts the app module keeps for the offer view of an order's presenter (OrderPresenter makes
 * its OfferPresenter with them): the ride state, icons and scheduler of a ScreenHost.
 */
public final class OfferDataSource extends ScreenHost {
    public OfferDataSource(RideStateHolder config, ScreenModel model, LifecycleState lifecycle) {
        super(config, model, lifecycle);
    }
}
