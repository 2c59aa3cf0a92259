package operators;

import java.util.concurrent.TimeUnit;

/** timer: a Single that succeeds with 0 after the delay, on the scheduler. */
public final class SingleTimer extends m60.t_2 {
    public final long delay;
    public final TimeUnit unit;
    public final Object scheduler;

    public SingleTimer(long delay, TimeUnit unit, Object scheduler) {
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(m60.u_2 observer) {
        io.reactivex.rxjava3.core.Single.timer(delay, unit, ((m60.s_2) scheduler).rx()).subscribe(observer);
    }
}
