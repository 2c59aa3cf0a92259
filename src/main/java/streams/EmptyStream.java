package streams;

/** The stream that completes at once without items; INSTANCE is the one shared instance. */
public final class EmptyStream extends m60.m {
    public static final EmptyStream INSTANCE = new EmptyStream();

    private EmptyStream() {
    }

    @Override
    protected void subscribeActual(m60.o_2 observer) {
        z60.y_2.a.d(observer);
    }
}
