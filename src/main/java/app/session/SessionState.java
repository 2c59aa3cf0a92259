package app.session;

import app.model.Destination;

import com.google.firebase.messaging.p_2;

/**
 * The state of the driver's session: the data of the current order, the holder of its active
 * route (published once set) and the destination the session is for.
 */
public final class SessionState {
    public Object orderData;
    public final p_2 routeHolder;
    public Destination destination;

    public SessionState(p_2 routeHolder) {
        this.routeHolder = routeHolder;
    }
}
