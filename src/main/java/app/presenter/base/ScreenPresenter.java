package app.presenter.base;

import app.actions.Action;
import app.bus.TypedEvent;
import app.core.Dependencies;
import app.driver.flow.BaseController;
import app.events.Event;
import app.presentation.Envelope;
import app.session2.RideStateHolder;
import strings.DataSource;
import ui.BaseBinder;
import ui.Presenter;

/**
 * A presenter built from parts, run as a BaseController (FormPresenter and PaymentPresenter are
 * returned as one and pass `this` as an AttachHost): BaseController's constructor makes its binder
 * (createBinder, kept in presenter and binder) and its state stream (createStateStream, or
 * createComponent); each item of the stream goes to the handler for its kind (an Action, a
 * TypedEvent, an Envelope or an Event). Each presenter writes the handler of the items its stream
 * gives; an item without one is an error.
 */
public abstract class ScreenPresenter extends BaseController {

    /** What the presenter was built with: its host or dependencies, and the parts it runs on. */
    public final Object host;
    public final Object composer;
    public final Object scheduler;
    /** Set while BaseController's constructor runs (createPresenter), so no initializer here. */
    public BaseBinder binder;
    public BaseBinder presenter;
    /** The binder, the ride state and the icons under the names the chat screen reads them by. */
    public BaseBinder binding;
    public final RideStateHolder rideState;
    public final app.icons.IconProvider icons;

    public ScreenPresenter(Object host) {
        this(host, null, null);
    }

    public ScreenPresenter(Object host, Object composer, Object scheduler) {
        super(sessionOf(host), schedulerOf(host, scheduler));
        this.host = host;
        this.rideState = session;
        this.icons = host instanceof Dependencies ? ((Dependencies) host).icons : null;
        this.composer = composer;
        this.scheduler = scheduler;
    }

    private static RideStateHolder sessionOf(Object host) {
        return host instanceof Dependencies ? ((Dependencies) host).rideState : (RideStateHolder) host;
    }

    private static m60.s_2 schedulerOf(Object host, Object scheduler) {
        return (m60.s_2) (scheduler != null ? scheduler : ((Dependencies) host).scheduler);
    }

    public abstract BaseBinder createBinder();

    /** The texts of the presenter's screens (the ride state's settings), under the name forms use. */
    public final DataSource getStateHolder() {
        return session.getSettings();
    }

    @Override
    public Presenter createPresenter() {
        binder = createBinder();
        presenter = binder;
        binding = binder;
        final Object made = binder;
        return made instanceof Presenter ? (Presenter) made : null;
    }

    /** The presenter's items, built from the binder's streams. */
    @Override
    public m60.m createStateStream() {
        return createComponent();
    }

    /** The presenter's items, under the name some presenters give them (bindEvents); none by default. */
    public m60.m createComponent() {
        return (m60.m) bindEvents();
    }

    /** The presenter's items, under the name the order details page gives them. */
    public reactive.Single bindEvents() {
        return z60.y_2.a;
    }

    @Override
    public void handleAction(app.bus.Event item) {
        Object value = item;
        if (value instanceof Action) {
            handleAction((Action) value);
        } else if (item instanceof TypedEvent) {
            handleAction((TypedEvent) item);
        } else if (item instanceof Envelope) {
            handleMessage((Envelope) item);
        } else {
            handleEvent((Event) item);
        }
    }

    public void handleAction(Action action) {
        throw new IllegalStateException("No handler for " + action);
    }

    public void handleAction(TypedEvent event) {
        handle(event);
    }

    /** A TypedEvent, under the name the order details page gives its handler. */
    public void handle(TypedEvent event) {
        throw new IllegalStateException("No handler for " + event);
    }

    /** The locale's text set (BaseController.texts), under the name page controllers use. */
    public final app.text.TextResources getTexts() {
        return texts();
    }

    /** The labels of the page's stops and rows: the locale's text set carries them too. */
    public final labels.LabelResources getLabels() {
        return (labels.LabelResources) session.getBillingInfo();
    }

    /** Attaches the part to each view the binder is bound to. */
    public final void register(ui.Attachable attachable) {
        binder.addAttachable(attachable);
    }

    /** The view the binder is bound to now; empty while it is unbound. */
    public final java.util.Optional getLifecycle() {
        return java.util.Optional.ofNullable(binder.view);
    }

    public void handleMessage(Envelope envelope) {
        throw new IllegalStateException("No handler for " + envelope);
    }

    public void handleEvent(Event event) {
        throw new IllegalStateException("No handler for " + event);
    }
}
