package v60;

/**
 * A Completable from a plain value; kind picks how: 1 fails at once with the given error, 2 runs
 * the given action (p60.a_2 or Runnable) on each subscription and then completes.
 */
public class f_2 extends m60.a_2 {
    public final Object value;
    public final int kind;

    public f_2(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(m60.c_2 observer) {
        switch (kind) {
            case 1:
                io.reactivex.rxjava3.core.Completable.error((Throwable) value).subscribe(observer);
                break;
            case 2:
                if (value instanceof p60.a_2) {
                    io.reactivex.rxjava3.core.Completable.fromAction((p60.a_2) value).subscribe(observer);
                } else {
                    io.reactivex.rxjava3.core.Completable.fromRunnable((Runnable) value).subscribe(observer);
                }
                break;
            default:
                throw new IllegalStateException("Unknown source kind " + kind);
        }
    }
}
