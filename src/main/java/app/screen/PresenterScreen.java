package app.screen;

import android.util.Log;

import app.bus.Event;
import app.di.AppComponent;
import app.dialog.ActionOption;
import app.dialog.ActionResult;
import app.dialogspec.DialogSpec;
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
 * lifecycle state its content reports, and reads the dialogs' results from its host. Its host
 * makes the screen's view with createView, then calls onAttach; onDestroyView when the view goes.
 */
public abstract class PresenterScreen extends ScreenPresenter {
    public final CardFormatter logger = CardFormatter.forClass(getClass());
    public final AppComponent component;
    public final Dependencies environment;
    public final AppState state;
    public final DisposableBag disposables = new DisposableBag(0);
    public ScreenHost host;
    public StateEvent lifecycleState;
    public boolean started;
    /** The server's clock, for the order presenters that time offers (they name it navigator3). */
    public app.money.ServerClock navigator3;

    protected PresenterScreen(AppComponent component) {
        this.component = component;
        this.environment = new Dependencies(component);
        this.state = environment;
        this.rideState = environment.stateHolder;
    }

    public ScreenHost getHost() {
        return host;
    }

    /** The presenter whose screen the host shows now, or null. */
    public ScreenPresenter getScreen() {
        return host != null ? host.screen : null;
    }

    public void onStart() {
        started = true;
    }

    /** Makes the view of the screen; the host shows it and then calls onAttach. */
    public abstract ScreenView createView();

    /**
     * The screen's view is made and shown: presenters send it their first values and subscribe to
     * what it shows from here.
     */
    public void onAttach() {
        Log.d(getClass().getSimpleName(), "View attached");
    }

    /** The screen's view is gone; the presenter itself lives on until onDestroy. */
    public void onDestroyView() {
        Log.d(getClass().getSimpleName(), "View destroyed");
    }

    public void onStop() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        disposables.a();
    }

    /** Drops the subscriptions made so far; the presenter may start again. */
    public void dispose() {
        disposables.e();
    }

    /** An event of the screen's view that this presenter does not handle. */
    public void onEvent(Event event) {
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

    public void finishOrder() {
        dismiss();
    }

    /**
     * Sends the view an event of the given type with its value (the names the presenters use for
     * dispatch); emit, emitEvent and signal with a type alone send no value.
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
}
