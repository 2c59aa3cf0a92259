package x60;

import java.util.concurrent.TimeUnit;

/** delay: the Maybe's outcome comes delay milliseconds later, on the scheduler. */
public final class h_2 extends m60.h_2 {
    public final m60.h_2 source;
    public final long delay;
    public final m60.s_2 scheduler;

    public h_2(m60.h_2 source, long delay, m60.s_2 scheduler) {
        this.source = source;
        this.delay = delay;
        this.scheduler = scheduler;
    }

    @Override
    public void q(m60.j_2 observer) {
        source.rx().delay(delay, TimeUnit.MILLISECONDS, scheduler.rx()).subscribe(observer);
    }
}
