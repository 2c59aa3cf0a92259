package observables;

/**
 * flatMapCompletable on an Observable: each item is mapped to a Completable and run; it completes
 * when the source and all the mapped Completables have.
 */
public final class CompletableFlatMap extends z60.f0_2 {

    public CompletableFlatMap(m60.n_2 source, p60.h_2 mapper) {
        super(source, mapper);
    }
}
