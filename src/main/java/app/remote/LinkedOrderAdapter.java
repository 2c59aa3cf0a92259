package app.remote;

/**
 * Adapts the server's linked order (the next order taken during a trip) for the trip screen;
 * state.subject holds the linked order's latest status, and its changes are what the adapter
 * gives its observers.
 */
public final class LinkedOrderAdapter implements io.reactivex.rxjava3.core.ObservableSource<Object> {

    /** The latest status of the linked order. */
    public static final class State {
        public final m70.b_2<Object> subject = m70.b_2.E();
    }

    public final State state = new State();

    @Override
    public void subscribe(io.reactivex.rxjava3.core.Observer<? super Object> observer) {
        state.subject.rx().subscribe(observer);
    }
}
