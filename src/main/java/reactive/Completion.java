package reactive;

/**
 * Work that completes or fails (a Completable, m60.a_2) under the name some callers give it.
 */
public interface Completion extends io.reactivex.rxjava3.core.CompletableSource {

    /** This, then next. */
    default Completion andThen(Completion next) {
        return ((m60.a_2) this).c((m60.a_2) next);
    }

    /** Calls the consumer with the error before passing it on. */
    default Completion onError(p60.f_2 onError) {
        return ((m60.a_2) this).i(onError);
    }

    /** Runs the action once this has ended, however it ended. */
    default Completion onFinish(p60.a_2 onFinish) {
        return ((m60.a_2) this).h(onFinish);
    }

    n60.c_2 subscribe();
}
