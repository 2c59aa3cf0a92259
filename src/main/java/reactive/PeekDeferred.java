package reactive;

/**
 * One side effect on a Maybe; the kinds are those of x60.k_2: 1 doAfterSuccess (a consumer given
 * the value), 2 doFinally (an action run once the Maybe ended or was disposed).
 */
public final class PeekDeferred extends m60.h_2 {
    public final Object source;
    public final Object callback;
    public final int kind;

    public PeekDeferred(Object source, Object callback, int kind) {
        this.source = source;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void q(m60.j_2 observer) {
        new x60.k_2((m60.h_2) source, callback, kind).p(observer);
    }
}
