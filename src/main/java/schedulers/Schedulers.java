package schedulers;

import static io.reactivex.rxjava3.schedulers.Schedulers.computation;
import static io.reactivex.rxjava3.schedulers.Schedulers.io;

/**
 * The shared schedulers: computation (a pool sized to the processors, for work that keeps a CPU
 * busy) and io (a growing pool, for work that waits).
 */
public final class Schedulers {
    public static final m60.s_2 computation = m60.s_2.of(computation());
    public static final m60.s_2 io = m60.s_2.of(io());

    private Schedulers() {
    }
}
