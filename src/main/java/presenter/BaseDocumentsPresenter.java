package presenter;

import android.content.Context;
import animation.EnterAnimation;
import app.bus.Event;
import disposables.SubscriptionGroup;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import session.ProfileSession;
import ui.ScreenView;

/**
 * Base of the document editor presenters (app.editor): they are built with the host they run in,
 * take their dependencies in initDependencies (the constructor calls it, so subclass constructors
 * can use them), send commands to their documents screen and route the screen's actions. Each is
 * the screen controller of its documents page: the page's controller (MainScreenPresenter, made by
 * getFlowController) shows the commands sent (ScreenCommand), and the page's actions
 * (app.event.DocumentEvent) come back as ActionEvents of the ActionType of the same ordinal.
 */
public abstract class BaseDocumentsPresenter extends app.screen.PresenterScreen {
    /** The screen host the presenter runs in (a navigation.ScreenHost). */
    public final Object host;
    /** The interactor initDependencies builds (document list or upload). */
    public Object interactor;
    /** What DeferredAction kinds 24 and 25 check after a save/submit (check(false)). */
    public Object repository;
    /** Set once the documents were saved (DeferredAction kind 24). */
    public boolean saved;
    public boolean closed;
    public Context context;
    /** The signed-in driver, as initDependencies takes it from the documents component. */
    public ProfileSession session;
    /** A set direction the screen slides in; it wins over what getLayoutDirection would choose. */
    public EnterAnimation transitionDirection;
    /** The documents last shown; updateView shows them again. */
    public Collection documents;
    /** The last value sent for each screen command, in the order first sent. */
    public final Map<Enum, Object> viewState = new LinkedHashMap<>();
    public final SubscriptionGroup disposables = new SubscriptionGroup(0);

    protected BaseDocumentsPresenter(Object host) {
        super(((navigation.ScreenHost) host).graph.documents.appComponent);
        this.host = host;
        this.screenConfig = (command, value) -> new lifecycle.StateEvent((Enum) command, value);
        initDependencies();
    }

    /** The documents page's controller. */
    @Override
    public ScreenView getFlowController() {
        // guess: mode 2, the one whose help action shows the help alert (these pages have help).
        xk.ScreenContext screens = component.core.viewContext();
        return new app.factories.MainScreenPresenter(new presentation.ScreenContext(rideState, screens.icons, app.delegate.TaskRunners.main), 2);
    }

    /** An action of the page: the presenter's action of the same ordinal. */
    @Override
    public void onEvent(Event event) {
        if (event instanceof app.event.DocumentActionEvent) {
            app.event.DocumentActionEvent action = (app.event.DocumentActionEvent) event;
            event = new actions.ActionEvent(actions.ActionType.values()[action.type.ordinal()], action.payload);
        }
        handleAction(event);
    }

    public abstract void initDependencies();

    public abstract boolean isNameAvailable(String name);

    /** Shows the loaded documents on the screen. */
    public abstract void onDocumentsLoaded(Collection documents);

    public abstract ScreenView createScreen();

    /** Whether several documents can be selected at once. */
    public boolean isMultiSelect() {
        return true; // guess: only the single-select list says otherwise
    }

    @Override
    public void onStart() {
        super.onStart();
        this.closed = false;
    }

    /** The way the screen slides when it opens or closes (null: the host's default). */
    public EnterAnimation getLayoutDirection() {
        return this.transitionDirection;
    }

    public Context getContext() {
        return this.context;
    }

    /** Sends a command and its value to the screen; the latest value per command is kept. */
    public void send(Enum command, Object value) {
        this.viewState.put(command, value);
        dispatch(command, value);
    }

    @Override
    public void setViewState(Enum command, Object value) {
        send(command, value);
    }

    public void trigger(Enum command) {
        send(command, null);
    }

    /** Shows the last loaded documents again. */
    public void updateView() {
        if (this.documents != null) {
            onDocumentsLoaded(this.documents);
        }
    }

    /** Actions the subclass does not handle itself. */
    @Override
    public void handleAction(Event event) {
        // guess: the documents screen's other actions need nothing from the base
    }

    /** Closes the screen and disposes its subscriptions. */
    @Override
    public void close() {
        this.closed = true;
        this.disposables.dispose();
        super.close();
    }
}
