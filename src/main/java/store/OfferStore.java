package store;

import di.SessionComponent;

/**
 * The offers of the signed-in driver: the store lives in the driver's session, through which the
 * offer screens reach the session's graph (scope.component).
 */
public final class OfferStore {
    public final Scope scope;

    public OfferStore(SessionComponent component) {
        this.scope = new Scope(component);
    }

    /** The session the store lives in. */
    public static final class Scope {
        public final SessionComponent component;

        public Scope(SessionComponent component) {
            this.component = component;
        }
    }
}
