package app.rx;

/**
 * Work that completes or fails (a Completable, m60.a_2) under the name some callers give it.
 */
public interface CompletableTask extends io.reactivex.rxjava3.core.CompletableSource {

    void subscribe(m60.c_2 observer);
}
