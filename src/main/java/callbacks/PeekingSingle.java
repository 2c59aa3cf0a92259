package callbacks;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

/**
 * A Single that passes the source's value on after handing it to onSuccessAction (a p60.f_2); if
 * the action throws, the observer gets that error instead of the value.
 */
public final class PeekingSingle extends m60.t_2<Object> {
    public final SingleSource<?> source;
    public final Object onSuccessAction;

    public PeekingSingle(SingleSource<?> source, Object onSuccessAction) {
        this.source = source;
        this.onSuccessAction = onSuccessAction;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subscribeActual(m60.u_2 observer) {
        Single.wrap((SingleSource<Object>) source)
                .doOnSuccess(value -> ((p60.f_2<Object>) onSuccessAction).accept(value))
                .subscribe(observer);
    }
}
