package reactive;

/**
 * One mapping operator on a Maybe; the kinds are those of x60.p_2: 0 flatMap (the value to another
 * Maybe, whose outcome this takes), 1 map.
 */
public final class MappedDeferred extends m60.h_2 {
    public final Object source;
    public final p60.h_2 mapper;
    public final int kind;

    public MappedDeferred(Object source, p60.h_2 mapper, int kind) {
        this.source = source;
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    public void q(m60.j_2 observer) {
        new x60.p_2((m60.h_2) source, mapper, kind).p(observer);
    }
}
