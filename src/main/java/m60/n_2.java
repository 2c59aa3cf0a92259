package m60;

/** Anything an observer can subscribe to with d; also an RxJava ObservableSource. */
public interface n_2 extends io.reactivex.rxjava3.core.ObservableSource<Object> {

    void d(o_2 observer);

    @Override
    default void subscribe(io.reactivex.rxjava3.core.Observer<? super Object> observer) {
        d(o_2.of((io.reactivex.rxjava3.core.Observer) observer));
    }
}
