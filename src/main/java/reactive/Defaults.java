package reactive;

/** Defaults of the stream operators: bufferSize is the default buffer size (m60.f_2.b). */
public final class Defaults {
    public static final int bufferSize = m60.f_2.b;

    private Defaults() {
    }
}
