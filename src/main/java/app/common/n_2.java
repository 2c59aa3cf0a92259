package app.common;

/**
 * Passes each value on to the consumer it wraps (kind 7), as the onNext step of a stream.
 */
public final class n_2 implements p60.f_2 {
    public final p60.f_2 target;
    public final int kind;

    public n_2(p60.f_2 target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) throws Throwable {
        target.accept(value);
    }
}
