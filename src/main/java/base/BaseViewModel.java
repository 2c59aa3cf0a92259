package base;

import java.util.ArrayList;
import java.util.List;

import actions.Action;
import app.di.AppComponent;
import app.driver.flow.BaseController;
import disposables.DisposableBag;

/**
 * Base of the form view models. A subclass takes its services in injectDependencies, builds its
 * view state in createState and answers the view's actions in handleAction. Events sent before the
 * view is bound are kept and handed on when it binds; the subscriptions in disposables end with
 * finish.
 */
public abstract class BaseViewModel {
    public final AppComponent component;
    public final Host host;
    public final DisposableBag disposables = new DisposableBag(0);
    /** Makes the view of this model; set by the subclass constructor. */
    public Object factory;
    /** Gets each event once the view is bound; set by the view. */
    public EventListener listener;
    public boolean bound;
    public boolean finished;
    private final List<Object[]> pendingEvents = new ArrayList<>();

    public BaseViewModel(AppComponent component) {
        this.component = component;
        this.host = new Host(component);
    }

    public abstract void injectDependencies();

    public abstract BaseController createState();

    public abstract void handleAction(Action action);

    /** The view is bound: events kept until now go to it, in the order they were sent. */
    public void onBind() {
        bound = true;
        List<Object[]> waiting = new ArrayList<>(pendingEvents);
        pendingEvents.clear();
        for (Object[] event : waiting) {
            deliver((Enum<?>) event[0], event[1]);
        }
    }

    /** Tells the view something; kept until the view is bound. */
    public final void sendEvent(Enum<?> type, Object value) {
        if (!bound || listener == null) {
            pendingEvents.add(new Object[]{type, value});
            return;
        }
        deliver(type, value);
    }

    /** Tells the view of an event that carries no value. */
    public final void showEvent(Enum<?> type) {
        sendEvent(type, null);
    }

    /** Closes the screen: the subscriptions end and the view is told to go. */
    public final void finish() {
        if (finished) {
            return;
        }
        finished = true;
        disposables.dispose();
        if (listener != null) {
            listener.onFinish();
        }
    }

    /** What the view state is built from: the app's component. */
    public final AppComponent createViewState() {
        return component;
    }

    /** The name analytics and logs know this screen by. */
    public final String screenTag() {
        return getClass().getSimpleName();
    }

    private void deliver(Enum<?> type, Object value) {
        if (listener != null) {
            listener.onEvent(type, value);
        }
    }

    /** Where a view model reaches the app's services. */
    public static final class Host {
        public final AppComponent component;

        public Host(AppComponent component) {
            this.component = component;
        }
    }

    /** The bound view's side of the model. */
    public interface EventListener {

        void onEvent(Enum<?> type, Object value);

        void onFinish();
    }
}
