package x60;

/**
 * One side effect on a Maybe; kind picks it: 1 doAfterSuccess (p60.f_2, called with the value after
 * it was passed on), 2 doFinally (p60.a_2, run once the Maybe ended or was disposed).
 */
public class k_2 extends m60.h_2 {
    public final m60.h_2 source;
    public final Object callback;
    public final int kind;

    public k_2(m60.h_2 source, Object callback, int kind) {
        this.source = source;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void q(m60.j_2 observer) {
        switch (kind) {
            case 1:
                source.rx().doAfterSuccess((p60.f_2) callback).subscribe(observer);
                break;
            case 2:
                source.rx().doFinally((p60.a_2) callback).subscribe(observer);
                break;
            default:
                throw new IllegalStateException("Unknown operator kind " + kind);
        }
    }
}
