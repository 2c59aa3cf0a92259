package w60;

import org.reactivestreams.Subscriber;

/** The Flowable that completes at once without items; c is the one shared instance. */
public final class b_2 extends m60.f_2 implements i70.d_2 {
    public static final b_2 c = new b_2();

    private b_2() {
    }

    @Override
    protected void subscribeActual(Subscriber<? super Object> subscriber) {
        io.reactivex.rxjava3.core.Flowable.empty().subscribe(subscriber);
    }

    /** Empty: no value. */
    @Override
    public Object get() {
        return null;
    }
}
