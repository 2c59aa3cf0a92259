package z60;

/** flatMapCompletable: each item of the Observable to a Completable; completes when all have. */
public class f0_2 extends m60.a_2 {
    public final m60.n_2 source;
    public final p60.h_2 mapper;

    public f0_2(m60.n_2 source, p60.h_2 mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(m60.c_2 observer) {
        io.reactivex.rxjava3.core.Observable.wrap(source).flatMapCompletable(mapper).subscribe(observer);
    }
}
