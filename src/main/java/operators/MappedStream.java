package operators;

/** One mapping operator on an Observable; the kinds are those of z60.d0_2 (3 map). */
public final class MappedStream extends z60.d0_2 {

    public MappedStream(m60.n_2 source, p60.h_2 function, int kind) {
        super(source, function, kind);
    }

    /** Runs the action when the stream ends, by completion or by error. */
    public final m60.m onTerminate(p60.a_2 onTerminate) {
        return m60.m.from(rx().doOnTerminate(onTerminate));
    }
}
