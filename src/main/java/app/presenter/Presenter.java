package app.presenter;

import java.util.function.BiFunction;

import app.core.Dependencies;
import app.core.ScreenEvent;
import app.driver.flow.BaseController;
import app.screen.ScreenHost;
import disposables.CompositeDisposable;

/**
 * A presenter that hosts a child controller (the screen's content) and sends its view state
 * changes: setState makes a change with stateFactory (a field and its value) and sends it on
 * states. The host starts it (inject, then onStart) and hands it the view's events (onEvent);
 * close tells the host to close it (through the screen's closed, as dismiss does).
 */
public abstract class Presenter extends app.screen.ScreenPresenter {

    public final ScreenHost host;
    /** Makes a state change from a field and a value; a presenter without one sends no state. */
    public BiFunction stateFactory;
    public final CompositeDisposable subscriptions = new CompositeDisposable(0);
    public final m70.h_2<Object> states = new m70.h_2<>();
    public boolean started;

    public Presenter(ScreenHost host) {
        this.host = host;
    }

    /** The view is shown; subclasses send their first state after this. */
    public void onStart() {
        started = true;
    }

    public abstract void onEvent(ScreenEvent event);

    /** The controller of the screen's content. */
    public abstract BaseController controller();

    /** Takes what the presenter needs from the host's component. */
    public abstract void inject();

    public final void setState(Enum field, Object value) {
        BiFunction factory = stateFactory;
        if (factory != null) {
            states.onNext(factory.apply(field, value));
        }
    }

    /** setState under the name some presenters' callbacks use. */
    public final void setViewState(Enum field, Object value) {
        setState(field, value);
    }

    /** Stops the presenter's work and tells the host to close it. */
    public final void close() {
        subscriptions.a();
        started = false;
        closed.onNext(true);
    }

    public final Dependencies dependencies() {
        return host.scope.component.appModule.dependencies();
    }
}
