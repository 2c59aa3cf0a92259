package app.rx.maybe;

/** One mapping operator on a Maybe; kind 0 is map (the mapper turns the value into the new one). */
public final class MaybeMapping extends m60.h_2 {
    public final Object source;
    public final p60.h_2 mapper;
    public final int kind;

    public MaybeMapping(Object source, p60.h_2 mapper, int kind) {
        this.source = source;
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    public void q(m60.j_2 observer) {
        if (kind != 0) {
            throw new IllegalStateException("Unknown operator kind " + kind);
        }
        // x60.p_2 kind 1 is map.
        new x60.p_2((m60.h_2) source, mapper, 1).p(observer);
    }
}
