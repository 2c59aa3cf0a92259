package flowables;

import io.reactivex.rxjava3.core.Completable;

/**
 * A completion already known when it is built: it completes at once, and value is what a flow
 * made from it gives.
 */
public class ScalarCompletion extends m60.a_2 {
    public final Object value;

    public ScalarCompletion(Object value) {
        this.value = value;
    }

    @Override
    protected void subscribeActual(m60.c_2 observer) {
        Completable.complete().subscribe(observer);
    }
}
