package dispatch;

/**
 * Tests on the responses a {@link Dispatcher} sees, chosen by kind; kind 0 lets through only the
 * response types registered with the dispatcher. As a mapping it gives the test's result.
 */
public final class DispatchFilter implements p60.i_2<Object>, p60.h_2<Object, Object> {
    public final Dispatcher owner;
    public final int kind;

    public DispatchFilter(Dispatcher owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean test(Object response) {
        if (kind == 0) {
            return owner.accepts(response);
        }
        throw new IllegalStateException("Unknown dispatch filter " + kind);
    }

    @Override
    public Object apply_2(Object response) {
        return test(response);
    }
}
