/*
 * Wraps a source publisher so each subscriber gets its items passed through a mapping function;
 * source and function are kept untyped and only cast when someone subscribes.
 */
package flowables;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/**
 * A flowable made from another by a function. Kind 0 maps each item to the function's result.
 */
public final class MappedFlow extends m60.f_2 {
    public final Object source;
    public final Object function;
    public final int kind;

    public MappedFlow(Object source, Object function, int kind) {
        this.source = source;
        this.function = function;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subscribeActual(Subscriber<? super Object> subscriber) {
        // The kind is checked per subscription, not in the constructor, so an unknown kind fails
        // only once subscribed.
        if (kind != 0) {
            throw new IllegalStateException("Unknown flow operator kind " + kind);
        }
        // An unchecked cast: a source that is not a Publisher, or a function that is not a
        // Function, fails here with a ClassCastException.
        Flowable.fromPublisher((Publisher<Object>) source)
                .map((Function<Object, Object>) function)
                .subscribe(subscriber);
    }
}
