package operators;

/** One mapping operator on an Observable; the kinds are those of z60.d0_2 (1 flatMapMaybe). */
public final class MapMaybe extends z60.d0_2 {

    public MapMaybe(m60.n_2 source, p60.h_2 function, int kind) {
        super(source, function, kind);
    }
}
