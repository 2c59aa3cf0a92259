package presenter;

import strings.DataSource;

import app.driver.flow.BasePresenter;

import reactive.LifecycleState;

import screen.ScreenParams;

import screenmodel.ScreenModel;

import app.session2.RideStateHolder;

public abstract class ScreenPresenter extends BasePresenter {

    public final ScreenModel model;

    /**
     * Unpacks the params bundle into config, model and lifecycle and hands them to the
     * three-argument constructor.
     */
    public ScreenPresenter(final ScreenParams screenParams) {

        this(screenParams.config, screenParams.model, screenParams.lifecycle);
    }

    public ScreenPresenter(final RideStateHolder config, final ScreenModel screenModel, final LifecycleState lifecycle) {

        super(config, lifecycle);
        this.model = screenModel;
    }

    /**
     * Asks the config for its texts on every call; this class keeps none of its own.
     */
    public final DataSource createComponent() {
        return config.getSettings();
    }
}
