package app.scheduling;

import java.util.concurrent.Executor;

/**
 * A scheduler whose work runs on the given executor. With kind 1 disposing a task interrupts it
 * while it runs; kind 0 lets a started task finish.
 */
public final class ExecutorScheduler extends m60.s_2 {
    public final Executor executor;
    public final int kind;
    private final m60.s_2 workers;

    public ExecutorScheduler(Executor executor, int kind) {
        this.executor = executor;
        this.kind = kind;
        this.workers = m60.s_2.of(io.reactivex.rxjava3.schedulers.Schedulers.from(executor, kind == 1));
    }

    @Override
    public m60.r_2 a() {
        return workers.a();
    }
}
