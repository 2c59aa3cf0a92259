package app.reactive.stream;

/** One operator on an Observable with one function argument; the kinds are those of z60.c_2 (5 filter). */
public final class StreamOperator extends z60.c_2 {

    public StreamOperator(m60.n_2 source, Object function, int kind) {
        super(source, function, kind);
    }
}
