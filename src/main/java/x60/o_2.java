package x60;

/**
 * One predicate operator on a Maybe; kind picks it: 0 filter (a value failing the test makes it
 * empty), 1 onErrorComplete (an error passing the test makes it empty).
 */
public final class o_2 extends m60.h_2 {
    public final m60.h_2 source;
    public final p60.i_2 predicate;
    public final int kind;

    public o_2(m60.h_2 source, p60.i_2 predicate, int kind) {
        this.source = source;
        this.predicate = predicate;
        this.kind = kind;
    }

    @Override
    public void q(m60.j_2 observer) {
        switch (kind) {
            case 0:
                source.rx().filter(predicate).subscribe(observer);
                break;
            case 1:
                source.rx().onErrorComplete(predicate).subscribe(observer);
                break;
            default:
                throw new IllegalStateException("Unknown operator kind " + kind);
        }
    }
}
