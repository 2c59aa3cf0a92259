package f0;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * A camera session set-up: the use cases it binds (d), the features already chosen for it (f)
 * and the executor its checks run on (i).
 */
public final class c1_2 {
    public final List<Object> d;
    public final Set<Object> f;
    public final Executor i;

    public c1_2(List<Object> d, Set<Object> f, Executor i) {
        this.d = d;
        this.f = f;
        this.i = i;
    }
}
