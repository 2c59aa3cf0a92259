package app.reactive.stream;

/** One mapping operator on an Observable; the kinds are those of z60.d0_2 (3 map). */
public final class StreamTransform extends z60.d0_2 {

    public StreamTransform(m60.n_2 source, p60.h_2 function, int kind) {
        super(source, function, kind);
    }

    /** The first item as a Single; it fails when the stream ends without one. */
    public m60.t_2 toSingleResult() {
        return m60.t_2.from(rx().firstOrError());
    }
}
