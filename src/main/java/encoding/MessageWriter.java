package encoding;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import protocol.Message;

/**
 * Writes messages in the protocol's tagged binary format, which MessageReader reads back.
 * <p>
 * A message is its header, varint version then varint id, followed by its fields. A field is a
 * varint key, tag * 8 + wire type, then the value: wire type 0 is a varint (ints and longs
 * zigzag-coded, booleans 0 or 1), 1 is a double as 8 bytes little-endian, 2 is a varint length
 * and that many bytes (a UTF-8 string, or a nested message with its own header). A repeated field
 * is the same tag once per element. A message written with {@link #write(Message)} fills the whole
 * stream up to the flush, so one websocket frame carries one message.
 */
public final class MessageWriter {
    public static final int VARINT = 0;
    public static final int FIXED64 = 1;
    public static final int LENGTH_DELIMITED = 2;

    public final OutputStream out;
    private boolean headerWritten;

    public MessageWriter(OutputStream out) {
        this.out = out;
    }

    /** Writes message as the whole content of the stream and flushes it. */
    public void write(Message message) throws IOException {
        message.write(this, false, null);
        out.flush();
    }

    /** Starts a message. A message has one header, so a second call is a fault of its write. */
    public void writeHeader(int version, int id) throws IOException {
        if (headerWritten) {
            throw new IllegalStateException("Header of message " + id + " written twice");
        }
        headerWritten = true;
        writeVarint(version);
        writeVarint(id);
    }

    public void writeInt(int tag, int value) throws IOException {
        writeLong(tag, value);
    }

    public void writeLong(int tag, long value) throws IOException {
        writeKey(tag, VARINT);
        writeVarint((value << 1) ^ (value >> 63));
    }

    public void writeBoolean(int tag, boolean value) throws IOException {
        writeKey(tag, VARINT);
        writeVarint(value ? 1 : 0);
    }

    public void writeDouble(int tag, double value) throws IOException {
        writeKey(tag, FIXED64);
        long bits = Double.doubleToLongBits(value);
        for (int i = 0; i < 8; i++) {
            out.write((int) (bits >>> (8 * i)) & 0xFF);
        }
    }

    public void writeString(int tag, String value) throws IOException {
        writeBytes(tag, value.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Writes message as field tag. messageClass (null: the message's own class) is the class it is
     * written as; instantPropagation is handed on to its fields.
     */
    public void writeMessage(int tag, boolean instantPropagation, Class messageClass, Message message) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        MessageWriter nested = new MessageWriter(buffer);
        message.write(nested, instantPropagation, messageClass);
        if (!nested.headerWritten) {
            throw new IOException(message.getClass().getSimpleName() + " wrote no header");
        }
        writeBytes(tag, buffer.toByteArray());
    }

    /** Writes raw bytes, such as an encoded request body, as field tag. */
    public void writeBytes(int tag, byte[] bytes) throws IOException {
        writeKey(tag, LENGTH_DELIMITED);
        writeVarint(bytes.length);
        out.write(bytes);
    }

    private void writeKey(int tag, int wireType) throws IOException {
        if (tag <= 0) {
            throw new IllegalArgumentException("Tag must be positive: " + tag);
        }
        writeVarint(((long) tag << 3) | wireType);
    }

    private void writeVarint(long value) throws IOException {
        while ((value & ~0x7FL) != 0) {
            out.write((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write((int) value);
    }
}
