package app.screen;

import android.content.Context;
import android.util.Log;

import java.util.function.BiFunction;

import animation.EnterAnimation;

import app.bus.Event;
import app.core.ScreenEvent;
import app.di.AppComponent;
import app.dialog.ActionOption;
import app.dialog.ActionResult;
import app.dialogspec.DialogSpec;
import app.screens.AttachedView;
import app.session2.RideStateHolder;
import app.state.AppState;
import app.system.SystemEvent;

import deps.Dependencies;

import ui.ScreenView;

import disposables.DisposableBag;

import app.format.CardFormatter;

/**
 * The base of the screen presenters built from the app component. environment is what the screen
 * is built from (its ride state, components and device state; state is the same object seen as
 * the app state), and logger logs for it. The presenter runs between onStart and onStop, keeps
 * its subscriptions in disposables (disposed when it is destroyed or disposed), follows the
 * lifecycle state its content reports, and reads the dialogs' results from its host. The page
 * showing the screen attaches itself (attachView); the host then makes the screen's view with
 * createView (built with viewContext, the page's context), attaches that view in the page's place
 * and calls onAttach; onDestroyView when the view goes, and detachView when it is detached.
 */
public abstract class PresenterScreen extends ScreenPresenter implements app.events.ViewEvents, app.modal.ModalCallback {
    public final CardFormatter logger = CardFormatter.forClass(getClass());
    /** The logger under the names some presenters give it (formatter, errorLogger). */
    public final CardFormatter formatter = logger;
    public final CardFormatter errorLogger = logger;
    public final AppComponent component;
    /** The component under the name some presenters give it. */
    public final AppComponent services;
    public final Dependencies environment;
    public final AppState state;
    /** The app state under the name screens give it when they ask for its scheduler (state()). */
    public final AppState lifecycle;
    /** The ride state the screen is built from (rideState, under the name some screens give it). */
    public final RideStateHolder scope;
    public final DisposableBag disposables = new DisposableBag(0);
    public ScreenHost host;
    /** The screen's repositories; order screens take them in initState. */
    public di.RepositoryHub repositories;
    /** What the screen reports to analytics through; order screens take it in initState. */
    public app.analytics.Analytics analytics;
    /** The app configuration in force when the screen took its services (initState). */
    public app.api.AppConfig appConfig;
    public StateEvent lifecycleState;
    public boolean started;
    /** The server's clock, for the order presenters that time offers (they name it navigator3). */
    public app.money.ServerClock navigator3;
    /** Which kind of screen this is, for the screens that set one (the trip screen sets 3). */
    public int screenType;
    /**
     * The event factory under the names presenters give it (screenConfig, argFactory,
     * binaryFactory, pairFactory, renderCallback, viewFactory, eventMapper, argFunction,
     * contentPadding, defaultCallbacks, screenHandler, stateHandler, mapper); the first event sent takes it as the factory when none was
     * set.
     */
    public BiFunction screenConfig;
    public BiFunction argFactory;
    public BiFunction binaryFactory;
    public BiFunction pairFactory;
    public BiFunction renderCallback;
    public BiFunction viewFactory;
    public BiFunction eventMapper;
    public BiFunction argFunction;
    public BiFunction contentPadding;
    public BiFunction defaultCallbacks;
    /** The event factory under the names the trip screen and the order details screen give it. */
    public BiFunction screenHandler;
    public BiFunction stateHandler;
    public BiFunction mapper;
    /** The event factory under the name the checkout screen gives it. */
    public BiFunction viewOptions;
    /** The event factory under the name the verification code screens give it. */
    public BiFunction transitionFactory;
    /** How the screen leaves, as the verification code screens set it just before they close. */
    public EnterAnimation pendingAnimation;

    protected PresenterScreen(AppComponent component) {
        this.component = component;
        this.services = component;
        this.environment = new Dependencies(component);
        this.state = environment;
        this.lifecycle = environment;
        this.rideState = environment.stateHolder;
        this.scope = environment.stateHolder;
        this.host = component;
    }

    /** The app's hub of checkout changes, which the checkout screen follows. */
    public eventhub.EventHub eventHub() {
        return component.eventHub;
    }

    /** The live service of the trip's order (its status feed, events and requests), from the graph. */
    public app.service.OrderService createOrderService() {
        return environment.components.screenComponent.servicesProvider.get().getOrderService();
    }

    public ScreenHost getHost() {
        return host;
    }

    /** The presenter whose screen the host shows now or has started over it, or null. */
    public ScreenPresenter getScreen() {
        return host == null ? null : host.opening != null && !host.opening.isClosing ? host.opening : host.screen;
    }

    public void onStart() {
        started = true;
    }

    /**
     * Makes the view of the screen; the host shows it and then calls onAttach. By default the
     * presenter first takes its services (injectDependencies), then makes the view under the name
     * it gives it: createState, or createController.
     */
    public ScreenView createView() {
        injectDependencies();
        return createState();
    }

    public ScreenView createState() {
        return createController();
    }

    public ScreenView createController() {
        return createChildController();
    }

    public ScreenView createChildController() {
        return getFlowController();
    }

    public ScreenView getFlowController() {
        throw new IllegalStateException(getClass().getSimpleName() + " makes no view");
    }

    /**
     * How the screen enters; presenters name it getEnterAnimation, getTransition, getAnimation,
     * getAnimationDirection or getNavDirection, and the host asks getEnterAnimation. By default the one the opener
     * set (enterAnimation), else the platform's own transition.
     */
    public EnterAnimation getEnterAnimation() {
        return getTransition();
    }

    public EnterAnimation getTransition() {
        return getAnimation();
    }

    public EnterAnimation getAnimation() {
        return getAnimationDirection();
    }

    public EnterAnimation getAnimationDirection() {
        return getNavDirection();
    }

    public EnterAnimation getNavDirection() {
        return enterAnimation != null ? enterAnimation : EnterAnimation.DEFAULT_SYSTEM;
    }

    /** Takes what the presenter needs from the component (initialize and inject name it too). */
    public void injectDependencies() {
        initialize();
    }

    public void initialize() {
        inject();
    }

    public void inject() {
        Log.d(getClass().getSimpleName(), "Nothing to inject");
    }

    /** The context views are made in: the application's. */
    public Context context() {
        return component.appModule.context;
    }

    public Context getRootContext() {
        return context();
    }

    /**
     * The screen's view is made and shown: presenters send it their first values and subscribe to
     * what it shows from here.
     */
    public void onAttach() {
        Log.d(getClass().getSimpleName(), "View attached");
        onEnter();
    }

    /** The screen is entered: its view is shown (the host calls it through onAttach). */
    public void onEnter() {
        onShown();
    }

    /** The names presenters give onEnter. */
    public void onShown() {
        onShow();
    }

    public void onShow() {
        onReady();
    }

    public void onReady() {
        Log.d(getClass().getSimpleName(), "Screen entered");
    }

    /** The parameters the opener gives the screen; a screen that takes none leaves them. */
    public void onParams(app.ui.ScreenParams params) {
        Log.d(getClass().getSimpleName(), "Params not taken: " + params);
    }

    /** An action of the screen's view that this presenter does not handle. */
    public void onAction(ScreenEvent action) {
        Log.d(getClass().getSimpleName(), "Unhandled view action " + action);
    }

    /** The screen's view is gone; the presenter itself lives on until onDestroy. */
    public void onDestroyView() {
        Log.d(getClass().getSimpleName(), "View destroyed");
    }

    /** The view attached now (the page showing this screen, or the view made for it), or null. */
    public AttachedView view;

    public AttachedView view() {
        return view;
    }

    public AttachedView getView() {
        return view;
    }

    /**
     * What the screen builds its views with: the app graph's screen context, its views made in the
     * context of the page attached now.
     */
    public xk.ScreenContext viewContext() {
        if (!(view instanceof Context)) {
            throw new IllegalStateException(getClass().getSimpleName() + " has no page attached");
        }
        return component.core.viewContext().withContext((Context) view);
    }

    /** A view of this screen (its page, or the view made for it) is attached. */
    public void attachView(AttachedView view) {
        this.view = view;
        if (view instanceof androidx.lifecycle.LifecycleOwner && view != observedPage) {
            stopObservingPage();
            observedPage = (androidx.lifecycle.LifecycleOwner) view;
            observedPage.getLifecycle().addObserver(pageStates);
        }
        if (view instanceof ScreenView) {
            onViewAttached((ScreenView) view);
        }
    }

    /** The view state the screen made with createView; null until getUiState first asks for it. */
    private ScreenView uiState;
    /** The attached page whose lifecycle states go to the view state's listeners, or null. */
    private androidx.lifecycle.LifecycleOwner observedPage;
    private final androidx.lifecycle.LifecycleEventObserver pageStates = (owner, event) -> {
        if (uiState instanceof app.arch.LifecycleListeners) {
            ((app.arch.LifecycleListeners) uiState).onLifecycleState(owner.getLifecycle().getCurrentState());
        }
    };

    /**
     * The screen's view state (what createView makes), made the first time it is asked for and
     * kept, so the screen and its page share one. Its listeners hear the lifecycle states of the
     * attached page.
     */
    public app.arch.UiState getUiState() {
        if (uiState == null) {
            uiState = createView();
        }
        return (app.arch.UiState) uiState;
    }

    private void stopObservingPage() {
        if (observedPage != null) {
            observedPage.getLifecycle().removeObserver(pageStates);
            observedPage = null;
        }
    }

    /** The page that attached itself is a screen's view. */
    public void onViewAttached(ScreenView view) {
        Log.d(getClass().getSimpleName(), "Page attached " + view);
    }

    /**
     * The trip screen's page is bound (again): it is the view attached from now on, as bindView
     * makes it for the main screen. The trip screen rebinds its page through this when the page's
     * permissions change.
     */
    public void onPermissionUpdated(ontheway.DriverOnTheWayView view) {
        this.view = (AttachedView) view;
    }

    /** The controller of the page that shows this screen (what createView makes); null until pageController. */
    private app.driver.flow.BaseController pageController;

    /**
     * The controller of the page that shows this screen, made by createView the first time it is
     * asked for: from then on it handles the events this screen sends its view, and the events of
     * its page come to this screen (onEvent, which hands on what it does not take to handleEvent,
     * handleAction and onViewEvent).
     */
    public app.driver.flow.BaseController pageController() {
        if (pageController == null) {
            pageController = (app.driver.flow.BaseController) createView();
            subscribePageController(pageController);
        }
        return pageController;
    }

    private void subscribePageController(app.driver.flow.BaseController controller) {
        disposables.add(events.subscribe(event -> controller.handleAction((Event) event)));
        disposables.add(controller.getEvents().subscribe(event -> onEvent((Event) event)));
    }

    /** What the screen sent while no page listened: it goes to the page once attached. */
    private final java.util.List<Object> waitingEvents = new java.util.ArrayList<>();

    private void sendWaitingEvents() {
        java.util.List<Object> waiting = new java.util.ArrayList<>(waitingEvents);
        waitingEvents.clear();
        for (Object event : waiting) {
            events.onNext(event);
        }
    }

    /**
     * The page opened for this screen started: its controller's binder binds to the page's views.
     * A screen whose view is a screen controller (ry.BaseScreenController) is made with the page
     * as its view (the controller takes the page's context): its model binds to the page, the
     * events this screen sends go to it and its actions come to this screen (onEvent); then
     * the page is attached and the screen starts. A screen that made its view state already is
     * shown by the page itself: the page is attached and the screen starts. What the screen sent
     * while no page listened reaches the attached page then.
     */
    @Override
    public void onActivityStarted(android.app.Activity activity) {
        if (pageController == null && screenController == null && dialogPage == null && countryPage == null && linkPage == null && presenterPage == null) {
            if (uiState != null && activity instanceof AttachedView) {
                // The screen made its view state already (getUiState): the page is its view, and
                // gets what the screen sent before it listened, then the state it is bound with.
                sendWaitingEvents();
                attachView((AttachedView) activity);
                onStart();
                onAttach();
                return;
            }
            if (view == null && activity instanceof AttachedView) {
                view = (AttachedView) activity;
            }
            ScreenView made = createView();
            if (made instanceof ry.BaseScreenController) {
                ry.BaseScreenController controller = (ry.BaseScreenController) made;
                screenController = controller;
                disposables.add(events.subscribe(event -> controller.onEvent((app.bus.TypedEvent) event)));
                controller.attach(activity);
                // The page's actions go to the top of the presenter's handler chain, as a page controller's do.
                controller.setActionHandler(action -> onEvent((Event) action));
                if (activity instanceof AttachedView) {
                    attachView((AttachedView) activity);
                }
                sendWaitingEvents();
                onStart();
                onAttach();
                return;
            }
            if (made instanceof dialogs.DialogView) {
                // A dialog page: its model binds to the page, the events this screen sends go to
                // it and its actions come to this screen (onAction).
                dialogs.DialogView dialog = (dialogs.DialogView) made;
                dialogPage = dialog;
                disposables.add(events.subscribe(dialog::show));
                disposables.add(dialog.actions().subscribe(action -> onAction((ScreenEvent) action)));
                dialog.bind(activity);
                sendWaitingEvents();
                onStart();
                onAttach();
                return;
            }
            if (made instanceof webviews.LinkView) {
                // A link page (the card check's): it shows the page this screen sends.
                webviews.LinkView link = (webviews.LinkView) made;
                linkPage = link;
                disposables.add(events.subscribe(link::show));
                link.bind(activity);
                sendWaitingEvents();
                onStart();
                onAttach();
                return;
            }
            if (made instanceof countryviews.CountryCodeView) {
                // The country code picker: its list shows the codes this screen sends, and the
                // driver's search and pick come to this screen (onAction).
                countryviews.CountryCodeView picker = (countryviews.CountryCodeView) made;
                countryPage = picker;
                disposables.add(events.subscribe(picker::show));
                disposables.add(picker.actions.subscribe(action -> onAction((ScreenEvent) action)));
                picker.bind(activity);
                sendWaitingEvents();
                onStart();
                onAttach();
                return;
            }
            if (made instanceof ry.BasePresenter) {
                // A presenter's page (the location policy notice's): its binder binds to the page,
                // the events this screen sends go to it and its widgets' actions come to this screen.
                ry.BasePresenter presenterPage = (ry.BasePresenter) made;
                this.presenterPage = presenterPage;
                disposables.add(events.subscribe(event -> presenterPage.handleEvent((app.bus.TypedEvent) event)));
                disposables.add(((m60.m) presenterPage.events()).subscribe(action -> onEvent((Event) action)));
                presenterPage.attach(activity);
                sendWaitingEvents();
                onStart();
                onAttach();
                return;
            }
            pageController = (app.driver.flow.BaseController) made;
            subscribePageController(pageController);
        }
        if (countryPage != null) {
            countryPage.bind(activity);
            return;
        }
        if (linkPage != null) {
            linkPage.bind(activity);
            return;
        }
        if (dialogPage != null) {
            dialogPage.bind(activity);
            onAttach();
            return;
        }
        if (presenterPage != null) {
            presenterPage.attach(activity);
            onAttach();
            return;
        }
        if (screenController != null) {
            screenController.attach(activity);
            // A page made again (a new mode recreates it) is the screen's view from now on.
            if (activity != view && activity instanceof AttachedView) {
                attachView((AttachedView) activity);
            }
            onAttach();
            return;
        }
        pageController().presenter.onAttach(activity);
        sendWaitingEvents();
        onAttach();
        onStart();
    }

    /** The link page's view, for screens whose view is one (webviews.LinkView); null until the page starts. */
    private webviews.LinkView linkPage;

    /** The country code picker's view, for screens whose view is one; null until the page starts. */
    private countryviews.CountryCodeView countryPage;

    /** The presenter of the page, for screens whose view is one (ry.BasePresenter); null until the page starts. */
    private ry.BasePresenter presenterPage;

    /** The dialog page's view, for screens whose view is one (dialogs.DialogView); null until the page starts. */
    private dialogs.DialogView dialogPage;

    /** The screen controller of the page, for screens whose view is one; null until the page starts. */
    private ry.BaseScreenController screenController;

    /** The view is detached; a view that is no longer the attached one changes nothing. */
    public void detachView(AttachedView view) {
        if (this.view == view) {
            this.view = null;
        }
        if (observedPage == view) {
            stopObservingPage();
        }
    }

    public void onStop() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        disposables.a();
        stopObservingPage();
    }

    /** Drops the subscriptions made so far; the presenter may start again. */
    public void dispose() {
        disposables.e();
    }

    /** An event of the screen's view that this presenter does not handle. */
    public void onEvent(Event event) {
        handleEvent(event);
    }

    /** The names presenters give onEvent. */
    public void handleEvent(Event event) {
        handleAction(event);
    }

    public void handleAction(Event event) {
        onViewEvent(event);
    }

    public void onViewEvent(Event event) {
        Log.d(getClass().getSimpleName(), "Unhandled view event " + event);
    }

    /** A change of the device; presenters that depend on one override this. */
    public void onSystemEvent(SystemEvent event) {
        Log.d(getClass().getSimpleName(), "System event " + event);
    }

    /** A dialog shown for this screen was answered: it is no longer the host's current dialog. */
    public void onDialogResult(String dialogKey, ActionResult result, ActionOption option) {
        if (host == null) {
            return;
        }
        Object current = host.dialogController.current;
        if (current instanceof DialogSpec && dialogKey.equals(((DialogSpec) current).tag)) {
            host.dialogController.current = null;
        }
    }

    /** The content's lifecycle state changed. */
    public void onStateChanged(StateEvent event) {
        lifecycleState = event;
    }

    /** The content's state was disposed: the event carries the state it is in now. */
    public void onDisposeEvent(Event event) {
        onStateChanged((StateEvent) event);
    }

    /** The content's state was reset: there is no lifecycle state until the next change. */
    public void onResetEvent(Event event) {
        lifecycleState = null;
    }

    /**
     * Logs a call of the screen with its arguments, as "Screen.name(arg, ...)": at info level for
     * a user's action (userAction), else at debug level. track is the name some presenters give it.
     */
    public void logEvent(boolean userAction, String name, Object... args) {
        StringBuilder call = new StringBuilder(getClass().getSimpleName()).append('.').append(name).append('(');
        for (int i = 0; i < args.length; i++) {
            call.append(i == 0 ? "" : ", ").append(args[i]);
        }
        String message = call.append(')').toString();
        if (userAction) {
            logger.info(message);
        } else {
            logger.debug(message);
        }
    }

    public void track(boolean userAction, String name, Object... args) {
        logEvent(userAction, name, args);
    }

    /** logEvent under the name the trip screen gives it. */
    public void onEvent(boolean userAction, String name, Object... args) {
        logEvent(userAction, name, args);
    }

    /** True while the screen runs (between onStart and onStop) with a view attached. */
    public boolean isViewVisible() {
        return started && view != null;
    }

    /** getScreenContext under the name some presenters give it. */
    public app.core.Dependencies screenContext() {
        return getScreenContext();
    }

    /** Asks the view to confirm what the type names (a call, a cancellation, ...). */
    public void requestConfirm(Enum type) {
        dispatch(type, null);
    }

    /** Asks the view for what the type names, with its value (a fee to confirm, ...). */
    public void requestAction(Enum type, Object value) {
        dispatch(type, value);
    }

    /** Tells the view what the type names (a failed update, ...). */
    public void notifyAction(Enum type) {
        dispatch(type, null);
    }

    /** Closes the screen (the names the presenters use for dismiss). */
    public void finish() {
        dismiss();
    }

    public void complete() {
        dismiss();
    }

    public void close() {
        dismiss();
    }

    /** Closes the screen with the result it gives back. */
    public void close(Object result) {
        pendingValue = result;
        dismiss();
    }

    /** Sets the result the screen gives back when it closes, without closing it yet. */
    public void finishWithResult(Object result) {
        pendingValue = result;
    }

    public void finishOrder() {
        dismiss();
    }

    public void finishFlow() {
        dismiss();
    }

    public void navigateBack() {
        dismiss();
    }

    /** What the content controllers of this screen are built from (the app module's dependencies). */
    public app.core.Dependencies getScreenContext() {
        return component.appModule.dependencies();
    }

    /**
     * Sends the view an event of the given type with its value (the names the presenters use for
     * dispatch); those called with a type alone (emit, emitEvent, signal, sendSignal, notifyView,
     * triggerViewEvent, send, request, sendEvent) send no value.
     */
    public void emit(Enum type) {
        dispatch(type, null);
    }

    public void emitEvent(Enum type) {
        dispatch(type, null);
    }

    public void emit(Enum type, Object value) {
        dispatch(type, value);
    }

    public void emitValue(Enum type, Object value) {
        dispatch(type, value);
    }

    public void postEvent(Enum type, Object value) {
        dispatch(type, value);
    }

    public void sendValue(Enum type, Object value) {
        dispatch(type, value);
    }

    public void setViewState(Enum type, Object value) {
        dispatch(type, value);
    }

    public void signal(Enum type) {
        dispatch(type, null);
    }

    public void sendSignal(Enum type) {
        dispatch(type, null);
    }

    public void notifyView(Enum type) {
        dispatch(type, null);
    }

    public void triggerViewEvent(Enum type) {
        dispatch(type, null);
    }

    public void send(Enum type) {
        dispatch(type, null);
    }

    public void request(Enum type) {
        dispatch(type, null);
    }

    public void sendEvent(Enum type) {
        dispatch(type, null);
    }

    public void sendEvent(Enum type, Object value) {
        dispatch(type, value);
    }

    public void sendCommand(Enum type, Object value) {
        dispatch(type, value);
    }

    public void sendAction(Enum type, Object value) {
        dispatch(type, value);
    }

    public void postValue(Enum type, Object value) {
        dispatch(type, value);
    }

    public void updateView(Enum type, Object value) {
        dispatch(type, value);
    }

    public void postState(Enum type, Object value) {
        dispatch(type, value);
    }

    public void post(Enum type, Object value) {
        dispatch(type, value);
    }

    public void publish(Enum type, Object value) {
        dispatch(type, value);
    }

    public void sendWithData(Enum type, Object value) {
        dispatch(type, value);
    }

    public void notifyEvent(Enum type) {
        dispatch(type, null);
    }

    public void postCommand(Enum type) {
        dispatch(type, null);
    }

    /** The repository of the signed-in driver's profile. */
    public app.profile.ProfileRepository getProfileRepository() {
        return component.session.scope.profileRepository;
    }

    /** What the screen's content controllers are made with: the core module's dispatcher. */
    public app.mvp.Dispatcher dispatcher() {
        return component.graph.core.dispatcher();
    }

    /** Puts the overlay up over the screen: the view gets it as an event and shows it. */
    public void showOverlay(overlays.Overlay overlay) {
        postEvent(overlay);
    }

    /** Sends the view an event that is already made (postEvent and dispatch with one argument). */
    public void postEvent(Object event) {
        if (!events.hasObservers()) {
            // No page listens yet (the link presenter sends its page as it is built).
            waitingEvents.add(event);
            return;
        }
        events.onNext(event);
    }

    public void dispatch(Object event) {
        events.onNext(event);
    }

    @Override
    public void dispatch(Enum type, Object value) {
        if (factory == null) {
            factory = screenConfig != null ? screenConfig : argFactory != null ? argFactory
                    : binaryFactory != null ? binaryFactory : pairFactory != null ? pairFactory
                    : renderCallback != null ? renderCallback : viewFactory != null ? viewFactory
                    : eventMapper != null ? eventMapper : argFunction != null ? argFunction
                    : contentPadding != null ? contentPadding : defaultCallbacks != null ? defaultCallbacks
                    : screenHandler != null ? screenHandler : stateHandler != null ? stateHandler
                    : mapper != null ? mapper : viewOptions != null ? viewOptions : transitionFactory;
        }
        if (!events.hasObservers() && factory != null) {
            // No page listens yet (a presenter sends its state as it is built).
            waitingEvents.add(factory.apply(type, value));
            return;
        }
        super.dispatch(type, value);
    }
}
