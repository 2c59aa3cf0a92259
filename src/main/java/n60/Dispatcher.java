package n60;

/**
 * A group of subscriptions under the name SwitchFactory gives it: subscribe adds one, and
 * disposing the group disposes every subscription in it.
 */
public final class Dispatcher extends b_2 {

    public Dispatcher(int kind) {
        super(kind);
    }

    public boolean subscribe(c_2 subscription) {
        return b(subscription);
    }
}
