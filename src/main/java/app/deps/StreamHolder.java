package app.deps;

/**
 * Holds a stream of server updates for the sources built on it.
 */
public final class StreamHolder {
    public final m60.m stream;

    public StreamHolder(m60.m stream) {
        this.stream = stream;
    }
}
