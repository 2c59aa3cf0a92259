package c70;

import java.util.concurrent.Executor;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * A scheduler that runs its tasks on the given executor, in the order given (a single thread
 * executor makes it run them one at a time). flags 1 lets a disposed task's thread be interrupted.
 */
public final class k_2 extends m60.s_2 {
    private final Scheduler rx;

    public k_2(Executor executor, int flags) {
        this.rx = Schedulers.from(executor, (flags & 1) != 0);
    }

    @Override
    public m60.r_2 a() {
        return m60.s_2.of(rx).a();
    }

    @Override
    public Scheduler rx() {
        return rx;
    }
}
