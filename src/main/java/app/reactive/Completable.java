package app.reactive;

/**
 * Work that completes or fails (a Completable, m60.a_2) under the name some callers give it.
 */
public interface Completable extends io.reactivex.rxjava3.core.CompletableSource {

    <E extends m60.c_2> E subscribeWith(E observer);
}
