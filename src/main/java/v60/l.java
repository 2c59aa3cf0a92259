package v60;

/** A Completable whose end is delivered on the scheduler (kind 0, observeOn); kind 1 subscribes on it instead. */
public final class l extends m60.a_2 {
    public final m60.a_2 source;
    public final m60.s_2 scheduler;
    public final int kind;

    public l(m60.a_2 source, m60.s_2 scheduler, int kind) {
        this.source = source;
        this.scheduler = scheduler;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(m60.c_2 observer) {
        if (kind == 1) {
            source.rx().subscribeOn(scheduler.rx()).subscribe(observer);
        } else {
            source.rx().observeOn(scheduler.rx()).subscribe(observer);
        }
    }
}
