package w60;

/** A Flowable's end as a Completable (ignoreElements): its items are dropped. */
public final class j_2 extends m60.a_2 {
    public final m60.f_2 source;

    public j_2(m60.f_2 source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(m60.c_2 observer) {
        source.rx().ignoreElements().subscribe(observer);
    }
}
