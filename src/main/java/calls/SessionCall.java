package calls;

import java.util.concurrent.Callable;

import model.Place;
import sessions.SessionManager;

/**
 * A call the session manager makes once the driver is signed in, chosen by kind: 3 saves a place
 * to the driver's places, 4 sends a list of positions. call gives the manager's Maybe of the
 * outcome.
 */
public final class SessionCall implements Callable<Object> {
    public final int kind;
    public final SessionManager manager;
    public final Object argument;

    public SessionCall(int kind, SessionManager manager, Object argument) {
        this.kind = kind;
        this.manager = manager;
        this.argument = argument;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 3:
                return manager.savePlace((Place) argument);
            case 4:
                return manager.sendPositions(argument);
            default:
                throw new IllegalStateException("Unknown session call " + kind);
        }
    }
}
