package f0;

import java.util.concurrent.Executor;

/**
 * The camera system of the app: the repository of its cameras (a), the executor its set-up and
 * shut-down run on (d) and the scheduler it stops when shutting down (n).
 */
public final class t_2 {

    /** Something a shut-down stops first; e stops it. */
    public interface Stage {
        void e();
    }

    public final l0.j0_2 a;
    public final Executor d;
    public final Stage n;
    /** Set once set-up has finished. */
    public volatile boolean initialized;

    public t_2(l0.j0_2 a, Executor d, Stage n) {
        this.a = a;
        this.d = d;
        this.n = n;
    }
}
