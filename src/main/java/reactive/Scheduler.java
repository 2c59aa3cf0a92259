package reactive;

/**
 * Where and when work runs: a scheduler (m60.s_2), under the name some callers give it. a makes a
 * worker; c runs a task now, d after a delay, e again and again; rx is the RxJava view.
 */
public interface Scheduler {

    m60.r_2 a();

    n60.c_2 c(Runnable task);

    n60.c_2 d(Runnable task, long delay, java.util.concurrent.TimeUnit unit);

    n60.c_2 e(Runnable task, long initialDelay, long period, java.util.concurrent.TimeUnit unit);

    io.reactivex.rxjava3.core.Scheduler rx();
}
