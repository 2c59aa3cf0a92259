package flowbase;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Completable;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * A payment flow: steps the wallet screens run, each handing its outcome to a callback.
 * progressRunner runs steps while their screen shows progress.
 */
public abstract class BaseFlow {
    public final Object progressRunner;

    protected BaseFlow(Object progressRunner) {
        this.progressRunner = progressRunner;
    }

    /** Lets the driver pick one of the cards; gives the picked card, or nothing when cancelled. */
    public abstract m60.h_2 pickCard(List<?> cards);

    /** Takes the outcome of the step the callback of this kind was made for. */
    public abstract void onResult(int kind, Object result);

    /**
     * Runs the step for the presenter's screen when the returned work is subscribed: the step's
     * outcome (a source, or a plain value) goes to the callback, then the work completes.
     */
    public m60.a_2 runWithProgress(Object presenter, Callable<?> step, p60.f_2<Object> callback) {
        Maybe<Object> outcome = Maybe.defer(() -> toMaybe(step.call()));
        return m60.a_2.from(outcome.doOnSuccess(callback).ignoreElement());
    }

    @SuppressWarnings("unchecked")
    private static Maybe<Object> toMaybe(Object result) {
        if (result instanceof MaybeSource) {
            return Maybe.wrap((MaybeSource<Object>) result);
        }
        if (result instanceof SingleSource) {
            return Single.wrap((SingleSource<Object>) result).toMaybe();
        }
        if (result instanceof CompletableSource) {
            return Completable.wrap((CompletableSource) result).toMaybe();
        }
        return result == null ? Maybe.empty() : Maybe.just(result);
    }
}
