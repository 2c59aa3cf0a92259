package app.reactive.stream;

/** One mapping operator on an Observable; the kinds are those of z60.d0_2 (3 map). */
public final class MappedStream extends z60.d0_2 {

    public MappedStream(m60.n_2 source, p60.h_2 function, int kind) {
        super(source, function, kind);
    }
}
