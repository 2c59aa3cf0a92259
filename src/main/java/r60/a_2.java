package r60;

/**
 * The onError step of a stream that tells every event to one consumer (kind 1): the error goes to
 * that consumer, as app.common.n_2 hands it each value.
 */
public final class a_2 implements p60.f_2<Object> {
    public final p60.f_2 target;
    public final int kind;

    public a_2(p60.f_2 target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object error) throws Throwable {
        target.accept(error);
    }
}
