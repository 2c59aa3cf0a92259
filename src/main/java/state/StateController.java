package state;

import app.di.AppComponent;
import app.order3.ScreenActions;
import app.session2.RideStateHolder;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The controller of a screen set up by commands (the update screen and the flag screen that
 * SwitchSupplier 6 and 7 build): set gives a command its value and setFlag turns a command on; the
 * screen reads them from values. component is the ride state whose texts the screen shows.
 */
public abstract class StateController {
    public final AppComponent context;
    public final RideStateHolder component;
    /** Each command with the value it was last set to, in the order they were first set. */
    public final Map<Enum, Object> values = new LinkedHashMap<>();
    /** Handles the actions of the screen's buttons; null until set. */
    public ScreenActions actionHandler;
    /** What runs when the screen's current step is done; null for none. */
    public Runnable pendingAction;

    protected StateController(AppComponent context) {
        this.context = context;
        this.component = context.appModule.rideState();
    }

    public final void set(Enum command, Object value) {
        values.put(command, value);
    }

    public final void setFlag(Enum command) {
        set(command, Boolean.TRUE);
    }
}
