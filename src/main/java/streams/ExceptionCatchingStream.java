package streams;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads another stream and keeps the first IOException it meets in exception instead of throwing
 * it; a failed read then looks like the end of the stream.
 */
public final class ExceptionCatchingStream extends InputStream {
    public final InputStream source;
    public IOException exception;

    public ExceptionCatchingStream(InputStream source) {
        this.source = source;
    }

    @Override
    public int read() {
        try {
            return source.read();
        } catch (IOException e) {
            exception = e;
            return -1;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        try {
            return source.read(buffer, offset, length);
        } catch (IOException e) {
            exception = e;
            return -1;
        }
    }

    @Override
    public int available() throws IOException {
        return source.available();
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
