package resources;

/**
 * A stream that must be closed at most once: closed turns true when it is, and later closes do
 * nothing.
 */
public final class ClosableResource {
    public boolean closed;
    public final Stream stream;

    public ClosableResource(Stream stream) {
        this.stream = stream;
    }

    /** What the resource closes. */
    public interface Stream {
        void close();
    }
}
