package presentation;

import app.session2.RideStateHolder;

import reactive.LifecycleState;

import screen.ScreenParams;

import screenmodel.ScreenModel;

/**
 * The parts the document screens' presenters are made with (MainScreenPresenter): the same ride
 * state, icons and scheduler as any ScreenParams.
 */
public final class ScreenContext extends ScreenParams {
    public ScreenContext(RideStateHolder config, ScreenModel model, LifecycleState lifecycle) {
        super(config, model, lifecycle);
    }
}
