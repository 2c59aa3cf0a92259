package presenter;

import strings.DataSource;

import app.driver.flow.BaseController;

import reactive.LifecycleState;

import screen.ScreenParams;

import screenmodel.ScreenModel;

import app.session2.RideStateHolder;

import app.bus.Event;
import app.bus.TypedEvent;

import app.icons.IconSet;

import app.text.TextResources;

import subjects.LatestSubject;

import ui.Presenter;

public abstract class ScreenPresenter extends BaseController {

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
        this.icons = screenModel;
    }

    /**
     * Asks the config for its texts on every call; this class keeps none of its own.
     */
    public final DataSource createComponent() {
        return config.getSettings();
    }

    /*
     * What the subclasses read of their base. The ride state is BaseController's session; config,
     * services and rideState are the names the subclasses give it. Set after BaseController's
     * constructor, so the binder hooks it calls must not read them.
     */
    public final RideStateHolder config = session;
    public final RideStateHolder services = session;
    public final RideStateHolder rideState = session;

    /** The icons of the presenter's screens: the model it was made with. */
    public IconSet icons;

    /**
     * What the binder hook made (binder; view is the same object under the name some subclasses
     * read, where it is a ui.BaseBinder, else null). Set while BaseController's constructor runs,
     * so no initializer here.
     */
    public j3.ScreenHost binder;
    public ui.BaseBinder view;

    /** The view the binder is bound to now (its current entity); empty while it is unbound. */
    public final java.util.Optional currentEntity() {
        return java.util.Optional.ofNullable(binder != null ? binder.view : null);
    }

    /** The sources the presenter has registered with itself, in the order they were added. */
    public final java.util.List<sources.RegistrySource> sources = new java.util.ArrayList<>();

    /** Whether a dialog of the screen is shown now: true when one attaches, false when it goes. */
    public final LatestSubject visibility = new LatestSubject();

    /** The locale's text set (BaseController.texts), under the name the offer screens use. */
    public final TextResources getTexts() {
        return texts();
    }

    /** The texts every screen shares (the ride state's settings). */
    public final DataSource commonTexts() {
        return config.getSettings();
    }

    /**
     * Builds the screen's binder; BaseController's constructor calls this. The subclasses name the
     * hook createBinder, createState or createViewModel; each one falls back on the next.
     */
    @Override
    public final Presenter createPresenter() {
        final j3.ScreenHost made = createBinder();
        binder = made;
        view = made instanceof ui.BaseBinder ? (ui.BaseBinder) made : null;
        return made instanceof Presenter ? (Presenter) made : null;
    }

    public j3.ScreenHost createBinder() {
        return createState();
    }

    public j3.ScreenHost createState() {
        return createViewModel();
    }

    public j3.ScreenHost createViewModel() {
        throw new IllegalStateException(getClass().getName() + " makes no binder");
    }

    /**
     * The screen's actions; BaseController's constructor subscribes to them. The subclasses name
     * the hook createStream, createSubscriptions or buildBindings; each one falls back on the next.
     */
    @Override
    public final m60.m createStateStream() {
        return m60.m.from(createStream());
    }

    public m60.n_2 createStream() {
        return createSubscriptions();
    }

    public m60.n_2 createSubscriptions() {
        return buildBindings();
    }

    public m60.n_2 buildBindings() {
        return m60.m.n();
    }

    /** Each action of the stream: a TypedEvent goes to dispatch, anything else is an error. */
    @Override
    public void handleAction(final Event action) {
        if (!(action instanceof TypedEvent)) {
            throw new IllegalStateException("No handler for " + action);
        }
        dispatch((TypedEvent) action);
    }

    /** Hands the event to handleEvent; a subclass that sorts its events itself overrides this. */
    public void dispatch(final TypedEvent event) {
        handleEvent(event);
    }

    public void handleEvent(final TypedEvent event) {
        throw new IllegalStateException("No handler for " + event);
    }
}
