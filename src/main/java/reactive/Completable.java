package reactive;

/**
 * Work that completes or fails (a Completable, m60.a_2) under the name some callers give it.
 */
public interface Completable extends io.reactivex.rxjava3.core.CompletableSource {

    void subscribe(m60.c_2 observer);

    <E extends m60.c_2> E subscribeWith(E observer);

    Completable subscribeOn(m60.s_2 scheduler);

    /** All of them at once; completes when every one has. */
    static Completable mergeArray(Completable... sources) {
        m60.a_2[] all = new m60.a_2[sources.length];
        for (int i = 0; i < sources.length; i++) {
            all[i] = (m60.a_2) sources[i];
        }
        return m60.a_2.from(io.reactivex.rxjava3.core.Completable.mergeArray(all));
    }
}
