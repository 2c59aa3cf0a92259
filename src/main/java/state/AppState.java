package state;

import app.rx.SharedInstance;
import app.model.Destination;

/**
 * The signed-in driver and the current session, with streams that tell of their changes:
 * userUpdates sends a signal on each new user, sessionUpdates whether a session is open.
 */
public final class AppState {
    /** The signed-in driver's profile (a DriverProfile), null while nobody is signed in. */
    public Object user;

    /** The id of the open session, null when there is none. */
    public Destination sessionId;

    public final m70.PublishSubject<SharedInstance> userUpdates = new m70.PublishSubject<>();

    public final m70.b_2<Boolean> sessionUpdates = m70.b_2.F(Boolean.FALSE);

    /** Sets the signed-in user and signals the change. */
    public void setUser(Object user) {
        this.user = user;
        userUpdates.onNext(SharedInstance.INSTANCE);
    }

    /** Opens the session with this id, or closes it with null. */
    public void setSession(Destination sessionId) {
        this.sessionId = sessionId;
        sessionUpdates.onNext(sessionId != null);
    }
}
