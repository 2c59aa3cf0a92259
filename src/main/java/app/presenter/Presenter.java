package app.presenter;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Consumer;

import app.core.Dependencies;
import app.core.ScreenEvent;
import app.driver.flow.BaseController;
import app.screen.ScreenHost;
import disposables.CompositeDisposable;

/**
 * A presenter that hosts a child controller (the screen's content) and sends its view state
 * changes: setState makes a change with stateFactory (a field and its value), keeps the last one
 * of each field and sends it on states. The page opened for it starts it (inject once, then
 * onStart) and hands it the view's events (onEvent); close tells the host to close it (through
 * the screen's closed, as dismiss does).
 */
public abstract class Presenter extends app.screen.ScreenPresenter implements app.modal.ModalCallback {

    public final ScreenHost host;
    /** Makes a state change from a field and a value; a presenter without one sends no state. */
    public BiFunction stateFactory;
    public final CompositeDisposable subscriptions = new CompositeDisposable(0);
    public final m70.h_2<Object> states = new m70.h_2<>();
    public boolean started;
    /** The last change of each state field, set before or after the page attached. */
    public final Map<Object, Object> kept = new LinkedHashMap<>();
    public boolean injected;
    /** What the page started last hears the presenter by; a page made again ends the old one's. */
    private final java.util.List<n60.c_2> pageSubscriptions = new java.util.ArrayList<>();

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
            Object change = factory.apply(field, value);
            kept.put(field, change);
            states.onNext(change);
        }
    }

    /**
     * A view event, kept like a state: the image viewer's presenter is told its image (dispatch)
     * before its page opens.
     */
    @Override
    public void dispatch(Enum type, Object value) {
        if (factory == null) {
            super.dispatch(type, value);
            return;
        }
        Object event = factory.apply(type, value);
        kept.put(type, event);
        events.onNext(event);
    }

    /**
     * The page opened for this presenter started: the presenter takes its services (the first
     * time) and starts; a page that shows states (a Consumer) gets the kept states and events, then
     * each new one.
     */
    @Override
    public void onActivityStarted(android.app.Activity activity) {
        if (!injected) {
            injected = true;
            inject();
        }
        if (activity instanceof Consumer) {
            Consumer page = (Consumer) activity;
            kept.values().forEach(page);
            // What comes after a request's answer (on the connection's thread) reaches the page on
            // its own thread, while the page is there.
            pageSubscriptions.forEach(n60.c_2::a);
            pageSubscriptions.clear();
            pageSubscriptions.add(states.subscribe(state -> activity.runOnUiThread(() -> show(activity, state))));
            pageSubscriptions.add(events.subscribe(event -> activity.runOnUiThread(() -> show(activity, event))));
            pageSubscriptions.forEach(subscriptions::b);
        }
        onStart();
    }

    private static void show(android.app.Activity page, Object change) {
        if (!page.isDestroyed()) {
            ((Consumer) page).accept(change);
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
