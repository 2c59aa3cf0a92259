package progress;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import java.util.concurrent.Callable;

/**
 * Runs a flow's step for a presenter's screen: when subscribed, the step runs, its outcome (a
 * source, or a plain value) goes to the callback and is given on.
 */
public final class ProgressRunner {
    @SuppressWarnings("unchecked")
    public m60.h_2 run(Object presenter, Callable<?> step, p60.f_2<Object> callback) {
        Maybe<Object> outcome = Maybe.defer(() -> {
            Object result = step.call();
            if (result instanceof MaybeSource) {
                return Maybe.wrap((MaybeSource<Object>) result);
            }
            if (result instanceof SingleSource) {
                return Single.wrap((SingleSource<Object>) result).toMaybe();
            }
            return result == null ? Maybe.empty() : Maybe.just(result);
        });
        return m60.h_2.from(outcome.doOnSuccess(callback));
    }
}
