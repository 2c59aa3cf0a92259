package app.base;

import android.util.Log;

import java.util.function.BiFunction;

import app.di.AppComponent;
import app.driver.flow.BaseController;
import app.screen.PresenterScreen;
import ui.ScreenView;

/**
 * A screen that shows the view of a child controller it makes itself (in inject) instead of a
 * view of its own. onCreated runs once the screen is entered, after its view is shown.
 */
public abstract class ContainerController extends PresenterScreen {
    /** Turns a key and value the screen sends into the change its view receives. */
    public BiFunction behavior;

    protected ContainerController(AppComponent component) {
        super(component);
    }

    /** What the screen sends its view is made into the view's change by behavior. */
    @Override
    public void dispatch(Enum type, Object value) {
        if (factory == null) {
            factory = behavior;
        }
        super.dispatch(type, value);
    }

    /** The controller whose view this screen shows. */
    public abstract BaseController getChildController();

    @Override
    public ScreenView getFlowController() {
        return getChildController();
    }

    @Override
    public void onEnter() {
        super.onEnter();
        onCreated();
    }

    /** The screen is created and shown; screens send their first values from here. */
    public void onCreated() {
        Log.d(getClass().getSimpleName(), "Screen created");
    }
}
