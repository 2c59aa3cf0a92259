package streams;

/** Sizes shared by the stream operators: BUFFER_SIZE is the default buffer size (m60.f_2.b). */
public final class BufferedStreams {
    public static final int BUFFER_SIZE = m60.f_2.b;

    private BufferedStreams() {
    }
}
