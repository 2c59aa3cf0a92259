package session;

import app.payment4.SubjectEmitter;
import data.SessionStore;

/**
 * The driver's session as the offer screens read it: the store of its current value (an Optional,
 * replayed to new observers) and the changes of its hint state, which the owner posts to changes.
 */
public final class SessionState {
    public final Object store = new SessionStore(new SubjectEmitter(m70.b_2.E(), 0));
    public final m70.b_2 changes = m70.b_2.E();

    /** Each change of the session's hint state. */
    public m60.m observeChanges() {
        return changes;
    }

    /**
     * The order the session is on (DispatchingListener kind 9): the pending request of the session
     * is kept under its price. Null until the owner sets one.
     */
    // guess: nothing in the tree sets it yet; kind 9 is the only reader.
    public CurrentOrder currentOrder;

    public CurrentOrder getCurrentOrder() {
        return currentOrder;
    }

    /** The session's current order as its pending requests know it: the price they are keyed by. */
    public static final class CurrentOrder {
        public final Object price;

        public CurrentOrder(Object price) {
            this.price = price;
        }
    }
}
