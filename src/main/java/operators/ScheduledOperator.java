package operators;

/** A Completable run with a scheduler; kind 1 subscribes on it (subscribeOn), kind 0 ends on it (observeOn). */
public final class ScheduledOperator extends m60.a_2 {
    public final Object source;
    public final Object scheduler;
    public final int kind;

    public ScheduledOperator(Object source, Object scheduler, int kind) {
        this.source = source;
        this.scheduler = scheduler;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(m60.c_2 observer) {
        if (kind == 1) {
            ((m60.a_2) source).rx().subscribeOn(((m60.s_2) scheduler).rx()).subscribe(observer);
        } else {
            ((m60.a_2) source).rx().observeOn(((m60.s_2) scheduler).rx()).subscribe(observer);
        }
    }
}
