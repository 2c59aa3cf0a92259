package x60;

/**
 * One mapping operator on a Maybe; kind picks it: 0 flatMap (the value to another Maybe, whose
 * outcome this takes), 1 map, 3 flatMapSingle (the value to a Single, whose value this gives).
 */
public class p_2 extends m60.h_2 {
    public final m60.h_2 source;
    public final p60.h_2 mapper;
    public final int kind;

    public p_2(m60.h_2 source, p60.h_2 mapper, int kind) {
        this.source = source;
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    public void q(m60.j_2 observer) {
        switch (kind) {
            case 0:
                source.rx().flatMap(mapper).subscribe(observer);
                break;
            case 1:
                source.rx().map(mapper).subscribe(observer);
                break;
            case 3:
                source.rx().flatMapSingle(mapper).subscribe(observer);
                break;
            default:
                throw new IllegalStateException("Unknown operator kind " + kind);
        }
    }
}
