package app.connection;

/**
 * Follows one connection's state stream: current.value is the latest state, and each state is
 * also handed to action.
 */
public final class ConnectionHolder {
    public final Object context;
    public final Object listener;
    public final p60.f_2 action;
    public final Current current = new Current();

    public ConnectionHolder(Object context, m60.m states, p60.f_2 action, Object listener) {
        this.context = context;
        this.action = action;
        this.listener = listener;
        states.rx().subscribe(state -> {
            current.value = state;
            action.accept(state);
        });
    }

    /** The latest state; null before the first one. */
    public static final class Current {
        public volatile Object value;
    }
}
