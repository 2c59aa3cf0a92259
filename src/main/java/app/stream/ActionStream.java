package app.stream;

/**
 * The stream of a screen's actions, as a presenter's bind makes it from its controls' signals.
 */
public final class ActionStream extends m60.m {
    public final io.reactivex.rxjava3.core.ObservableSource<?> source;

    public ActionStream(io.reactivex.rxjava3.core.ObservableSource<?> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(m60.o_2 observer) {
        io.reactivex.rxjava3.core.Observable.wrap((io.reactivex.rxjava3.core.ObservableSource<Object>) source).subscribe(observer);
    }
}
