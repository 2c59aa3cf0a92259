package g50;

/**
 * One operator on a Maybe, its kind given first; kind picks it: 0 doFinally (p60.a_2, run once
 * the Maybe ended or was disposed), 1 filter (p60.i_2, a value failing the test makes it empty).
 * Built on a Single (single), kind 3 filters its value the same way.
 */
public final class c_2 extends m60.h_2 {
    public final int kind;
    public final m60.h_2 source;
    public final m60.t_2 single;
    public final Object function;

    public c_2(int kind, m60.h_2 source, Object function) {
        this.kind = kind;
        this.source = source;
        this.single = null;
        this.function = function;
    }

    public c_2(int kind, m60.t_2 single, Object function) {
        this.kind = kind;
        this.source = null;
        this.single = single;
        this.function = function;
    }

    @Override
    public void q(m60.j_2 observer) {
        switch (kind) {
            case 0:
                source.rx().doFinally((p60.a_2) function).subscribe(observer);
                break;
            case 1:
                source.rx().filter((p60.i_2) function).subscribe(observer);
                break;
            case 3:
                single.rx().filter((p60.i_2) function).subscribe(observer);
                break;
            default:
                throw new IllegalStateException("Unknown operator kind " + kind);
        }
    }
}
