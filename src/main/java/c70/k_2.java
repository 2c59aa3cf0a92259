package c70;

import java.util.concurrent.Executors;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * A scheduler with a thread of its own: its tasks run one at a time, in the order given, such as
 * the socket events of the core sync.
 */
public final class k_2 extends m60.s_2 {
    private final Scheduler rx;

    public k_2(String threadName) {
        this.rx = Schedulers.from(Executors.newSingleThreadExecutor(task -> {
            Thread thread = new Thread(task, threadName);
            thread.setDaemon(true);
            return thread;
        }), false);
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
