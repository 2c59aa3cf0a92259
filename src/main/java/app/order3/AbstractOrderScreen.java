package app.order3;

import app.di.AppComponent;
import di.ScreenComponent;
import app.lifecycle.ScreenRegistry;
import app.navigation.ScreenNavigator;
import app.screen.PresenterScreen;
import app.session2.RideStateHolder;

public abstract class AbstractOrderScreen extends PresenterScreen {

    public AbstractOrderScreen(AppComponent appComponent) {
        super(appComponent);
        // The screen initialises from its screen component here, so subclass constructors already
        // see what initState assigns. The screen registry (onStart registers, onDestroy
        // unregisters) is the component's unless initState sets another.
        registry = environment.components.screenComponent.registry();
        initState(environment.components.screenComponent);
    }

    /**
     * Field initialisers run after the superclass constructor, so environment must already be set
     * there.
     */
    public final RideStateHolder theme = environment.stateHolder;

    /** The location screens' texts: the locale's text set carries them too. */
    public final app.localization.Localization localization = () -> (app.localization.Localization.Strings) theme.getBillingInfo();

    public ScreenNavigator navigator;

    /** The app's state (driver id, fallback settings, connection); screens take it in initState. */
    public app.state.AppState appState;

    public ScreenRegistry registry;

    /** The router the screen opens the main screens through (initState sets it). */
    public app.routing.Router router;

    /** The router the screen opens its chat pages through (initState sets it). */
    public app.messaging.ChatPresenter chat;

    /** What follows the screen's view: each listener hears the view as it is attached and detached. */
    public final ViewAttachments viewActions = new ViewAttachments();

    @Override
    public void attachView(app.screens.AttachedView view) {
        super.attachView(view);
        viewActions.attachView(view);
    }

    @Override
    public void detachView(app.screens.AttachedView view) {
        if (this.view == view) {
            viewActions.detachView();
        }
        super.detachView(view);
    }


    public abstract void initState(ScreenComponent screenComponent);

    /** The server's live data of orders, from the screen component. */
    public app.remote.OrderApi orderApi() {
        return environment.components.screenComponent.orderApiProvider.get();
    }

    /** The sync of the device clock with the server's, from the screen component. */
    public timesync.TimeSyncService timeSyncService() {
        return environment.components.screenComponent.timeSyncService();
    }

    public int stage = 1;

    /** The screen's logger (the presenter's own, under the name the order screens use). */
    public final app.format.CardFormatter log = logger;

    /** The screen as analytics names it; the screen sets it when it is built. */
    public analytics.AnalyticsScreen analyticsScreen;

    /** The driver's session and stored preferences; initState takes them from the screen component. */
    public session.AccountSession session;
    public Object preferences;

    /** Whether a request the screen started is still running, and which one (for the log). */
    public boolean inProgress;
    public String inProgressTask;

    /** Sets the page's state: the value of the screen's state enum, sent to the view. */
    public void setState(Enum type, Object value) {
        dispatch(type, value);
    }

    /** True once the screen has been closed. */
    public boolean isFinished() {
        return isClosing;
    }

    /** Marks the named request as running (true) or done (false). */
    public void markInProgress(boolean running, String task) {
        inProgress = running;
        inProgressTask = running ? task : null;
        logger.info(task + (running ? " started" : " finished"));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Embedded screens skip registration, and onDestroy skips unregister for them too.
        if (isRegistrable()) {
            registry.register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isRegistrable()) {
            registry.unregister();
        }
    }

    public boolean isRegistrable() {
        return !(this instanceof EmbeddedScreen);
    }

    @Override
    public final void dispose() {
        // Disposing re-runs initState with the current screen component.
        initState(environment.components.screenComponent);
    }
}
