package screen;

import app.session2.RideStateHolder;

import reactive.LifecycleState;

import screenmodel.ScreenModel;

/**
 * The parts the offer screens' presenters are made with (TripPresenter, OfferPresenter): the same
 * ride state, icons and scheduler as any ScreenParams.
 */
public class ScreenHost extends ScreenParams {
    public ScreenHost(RideStateHolder config, ScreenModel model, LifecycleState lifecycle) {
        super(config, model, lifecycle);
    }
}
