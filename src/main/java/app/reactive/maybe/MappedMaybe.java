package app.reactive.maybe;

/** One mapping operator on a Maybe; the kinds are those of x60.p_2 (0 flatMap, 1 map). */
public final class MappedMaybe extends x60.p_2 {

    public MappedMaybe(Object source, p60.h_2 mapper, int kind) {
        super((m60.h_2) source, mapper, kind);
    }
}
