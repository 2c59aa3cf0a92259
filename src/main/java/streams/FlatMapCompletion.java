package streams;

/** Each item of an Observable to a Completable; completes when all have (flatMapCompletable, see z60.f0_2). */
public final class FlatMapCompletion extends z60.f0_2 {

    public FlatMapCompletion(Object source, p60.h_2 mapper) {
        super(m60.m.source(source), mapper);
    }
}
