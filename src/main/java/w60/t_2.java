package w60;

import java.util.concurrent.TimeUnit;
import org.reactivestreams.Subscriber;

/** timer: a Flowable that emits 0 after delay milliseconds on the scheduler, then completes. */
public final class t_2 extends m60.f_2 {
    public final long delay;
    public final m60.s_2 scheduler;

    public t_2(long delay, m60.s_2 scheduler) {
        this.delay = delay;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(Subscriber<? super Object> subscriber) {
        io.reactivex.rxjava3.core.Flowable.timer(delay, TimeUnit.MILLISECONDS, scheduler.rx())
                .map(v -> (Object) v)
                .subscribe(subscriber);
    }
}
