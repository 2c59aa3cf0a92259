package adapters;

/**
 * Hands a value on to a consumer it holds; kind tells the call site (2: the profile screen's
 * verification result, passed to its save callback).
 */
public final class CallbackAdapter implements p60.f_2<Object> {
    public final p60.f_2<Object> target;
    public final int kind;

    public CallbackAdapter(p60.f_2<Object> target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) throws Throwable {
        target.accept(value);
    }
}
