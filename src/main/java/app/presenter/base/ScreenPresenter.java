package app.presenter.base;

import app.actions.Action;
import app.bus.TypedEvent;
import app.events.Event;
import app.presentation.Envelope;
import ui.BaseBinder;

/**
 * A presenter built from parts: start makes its binder (the view's properties, also read as
 * presenter) and its state stream (createStateStream, or createComponent), and hands each item of
 * the stream to the handler for its kind (an Action, a TypedEvent, an Envelope or an Event) until
 * stop. Each presenter writes the handler of the items its stream gives; an item without one is
 * an error.
 */
public abstract class ScreenPresenter {

    /** What the presenter was built with: its host or dependencies, and the parts it runs on. */
    public final Object host;
    public final Object composer;
    public final Object scheduler;
    public final n60.b_2 disposables = new n60.b_2(0);
    public BaseBinder binder;
    public BaseBinder presenter;

    public ScreenPresenter(Object host) {
        this(host, null, null);
    }

    public ScreenPresenter(Object host, Object composer, Object scheduler) {
        this.host = host;
        this.composer = composer;
        this.scheduler = scheduler;
    }

    public abstract BaseBinder createBinder();

    /** The presenter's items, built from the binder's streams. */
    public m60.m createStateStream() {
        return createComponent();
    }

    /** The presenter's items, under the name some presenters give them; none by default. */
    public m60.m createComponent() {
        return z60.y_2.a;
    }

    public void handleAction(Action action) {
        throw new IllegalStateException("No handler for " + action);
    }

    public void handleAction(TypedEvent event) {
        throw new IllegalStateException("No handler for " + event);
    }

    public void handleMessage(Envelope envelope) {
        throw new IllegalStateException("No handler for " + envelope);
    }

    public void handleEvent(Event event) {
        throw new IllegalStateException("No handler for " + event);
    }

    public void start() {
        binder = createBinder();
        presenter = binder;
        disposables.b(createStateStream().subscribe(this::dispatch));
    }

    public void stop() {
        disposables.e();
    }

    private void dispatch(Object item) {
        if (item instanceof Action) {
            handleAction((Action) item);
        } else if (item instanceof TypedEvent) {
            handleAction((TypedEvent) item);
        } else if (item instanceof Envelope) {
            handleMessage((Envelope) item);
        } else {
            handleEvent((Event) item);
        }
    }
}
