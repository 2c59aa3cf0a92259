package screen;

import app.session2.RideStateHolder;

import reactive.LifecycleState;

import screenmodel.ScreenModel;

/**
 * What a presenter.ScreenPresenter is made with: the ride state it reads its texts and formatters
 * from (config), the icons of its screens (model) and the scheduler its work runs on (lifecycle).
 */
public class ScreenParams {
    public final RideStateHolder config;
    public final ScreenModel model;
    public final LifecycleState lifecycle;

    public ScreenParams(RideStateHolder config, ScreenModel model, LifecycleState lifecycle) {
        this.config = config;
        this.model = model;
        this.lifecycle = lifecycle;
    }
}
