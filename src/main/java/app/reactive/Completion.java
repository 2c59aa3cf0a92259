package app.reactive;

/**
 * Work that completes or fails (a Completable, m60.a_2) under the name some callers give it.
 */
public interface Completion extends io.reactivex.rxjava3.core.CompletableSource {

    /** This, then next. */
    default Completion andThen(Completion next) {
        return ((m60.a_2) this).c((m60.a_2) next);
    }

    /** This, then the Maybe's outcome. */
    default MaybeValue andThenMaybe(MaybeValue next) {
        return ((m60.a_2) this).d((m60.h_2) next);
    }

    /** Calls the consumer at the end: with null after completion, with the error after a failure. */
    default Completion onEvent(p60.f_2 onEvent) {
        return ((m60.a_2) this).doOnEvent(onEvent);
    }
}
