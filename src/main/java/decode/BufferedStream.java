package decode;

import java.io.BufferedInputStream;
import java.io.InputStream;

/**
 * A buffered stream whose buffer and mark limit a decoder may read and change: once an image's
 * bounds are read, the mark limit is widened to the whole buffer so the stream can be reset to
 * the start for the real decode.
 */
public final class BufferedStream extends BufferedInputStream {
    public BufferedStream(InputStream in, int size) {
        super(in, size);
    }

    public byte[] getBuffer() {
        return buf;
    }

    public int getMarkLimit() {
        return marklimit;
    }

    public void setMarkLimit(int markLimit) {
        marklimit = markLimit;
    }
}
