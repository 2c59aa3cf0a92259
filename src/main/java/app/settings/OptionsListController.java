package app.settings;

import app.base.Controller;
import app.options.OptionsState;
import app.screen.PresenterScreen;

/**
 * A screen that shows one list of options. The subclass takes its services in inject, builds its
 * first OptionsState in onCreated, once the view is attached, and shows each state with
 * runOnHandler.
 */
public abstract class OptionsListController extends PresenterScreen implements Controller {
    /** The screen services the subclass takes in inject. */
    public Object screenServices;

    public OptionsListController(app.di.AppComponent component) {
        super(component);
    }

    /** The page's controller: a list of options (app.session.ScreenPresenter kind 22). */
    @Override
    public ui.ScreenView getFlowController() {
        return new app.session.ScreenPresenter(component.graph.core.dispatcher(), 22);
    }

    @Override
    public void onAttach() {
        super.onAttach();
        onCreated();
    }

    /** The view is attached; the subclass shows its options from here. */
    public void onCreated() {
        logger.debug("Options screen created");
    }

    /** Shows the options: the view gets the state as an event. */
    public void runOnHandler(OptionsState state) {
        dispatch(state);
    }
}
