package app.steps;

/**
 * A step of a reactive chain chosen by kind. 23: the value it gets is the Completable to run next,
 * and it hands that on.
 */
public final class IndexedStep implements p60.h_2<Object, Object> {
    public final int kind;

    public IndexedStep(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind != 23) {
            throw new IllegalStateException("Unknown step kind " + kind);
        }
        return (io.reactivex.rxjava3.core.CompletableSource) value;
    }
}
