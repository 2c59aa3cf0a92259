/*
 * Decodes one message from a byte stream. read takes a varint header version, of which only 1 is
 * accepted, and then a message id, and asks the registry for an empty message. It then loops over
 * the field keys, handing each tag to the message's readField, which calls back into the typed
 * read methods here. The fields tag, wireType and valuePending carry the current key between that
 * loop and those calls, so each value must be read once, after its key. Fields no message claims,
 * and every field of an unknown id, are skipped by wire type. Nested messages get their own reader
 * over a byte array.
 */
package protocol;

import app.geocoding.MessageRegistry;
import encoding.MessageWriter;
import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads the tagged binary format that MessageWriter writes (see there). The registry makes each
 * message from the id in its header; the message reads its own fields, and a field it does not
 * know is skipped. A message whose id the registry does not know reads as null.
 */
public final class MessageReader {
    /** Longest string or nested message accepted, so a corrupt length can't exhaust memory. */
    public static final int MAX_LENGTH = 1 << 24;

    private final InputStream in;
    /**
     * Set by readBody from each field key: the key's high bits give the tag and its low three bits
     * give the wire type, so key 0x0A gives tag 1 and wire type 2.
     */
    private int tag;
    private int wireType;
    /**
     * True from reading a key until the first typed read takes its value; expect clears it, which
     * lets readBody tell whether readField really read the tag it claimed.
     */
    private boolean valuePending;

    public MessageReader(InputStream in) {
        this.in = in;
    }

    /** Reads the message filling the rest of the stream; null for an empty stream or an unknown id. */
    public Message read(MessageRegistry registry) throws IOException {
        int first = in.read();
        if (first < 0) {
            return null;
        }
        return readBody(registry, readVarint(first));
    }

    /** Reads the nested message of the current field. */
    public Message readMessage(MessageRegistry registry) throws IOException {
        byte[] bytes = readLengthDelimited();
        // The nested reader keeps its own tag state, so the inner fields don't overwrite the outer
        // key; expect has already cleared the outer valuePending by this point.
        MessageReader nested = new MessageReader(new ByteArrayInputStream(bytes));
        int first = nested.in.read();
        if (first < 0) {
            throw new EOFException("Empty nested message in tag " + tag);
        }
        return nested.readBody(registry, nested.readVarint(first));
    }

    public int readInt() throws IOException {
        long value = readLong();
        if (value != (int) value) {
            throw new IOException("Tag " + tag + " holds " + value + ", too large for an int");
        }
        return (int) value;
    }

    public long readLong() throws IOException {
        expect(MessageWriter.VARINT);
        long raw = readVarint(in.read());
        // Zigzag decoding: even raw values give non-negative numbers and odd ones give negative
        // numbers, so raw 4 gives 2 and raw 3 gives -2.
        return (raw >>> 1) ^ -(raw & 1);
    }

    public boolean readBoolean() throws IOException {
        expect(MessageWriter.VARINT);
        return readVarint(in.read()) != 0;
    }

    public double readDouble() throws IOException {
        expect(MessageWriter.FIXED64);
        long bits = 0;
        for (int i = 0; i < 8; i++) {
            bits |= (long) readByte() << (8 * i);
        }
        return Double.longBitsToDouble(bits);
    }

    public byte[] readBytes() throws IOException {
        return readLengthDelimited();
    }

    public String readString() throws IOException {
        return new String(readLengthDelimited(), StandardCharsets.UTF_8);
    }

    private Message readBody(MessageRegistry registry, long version) throws IOException {
        if (version != 1) {
            throw new IOException("Unsupported message header version " + version);
        }
        long id = readVarint(in.read());
        // A null message means the id is unknown; the loop still runs, so skipValue consumes the
        // rest of the stream and read returns null.
        Message message = registry.create((int) id);
        int b;
        while ((b = in.read()) >= 0) {
            long key = readVarint(b);
            tag = (int) (key >>> 3);
            wireType = (int) (key & 7);
            valuePending = true;
            // When readField returns false, the tag is unclaimed and its value is skipped. When it
            // returns true but valuePending is still set, the message claimed the tag without
            // reading the value, which would leave the stream misaligned, so it fails. skipValue
            // needs valuePending to be true, because its reads pass through expect.
            if (message == null || !message.readField(this, registry, tag)) {
                skipValue();
            } else if (valuePending) {
                throw new IOException(message.getClass().getSimpleName() + " did not read tag " + tag);
            }
        }
        if (message != null && !message.hasRequiredFields()) {
            throw new IOException(message.getClass().getSimpleName() + " lacks required fields");
        }
        return message;
    }

    private void skipValue() throws IOException {
        switch (wireType) {
            case MessageWriter.VARINT:
                readLong();
                return;
            case MessageWriter.FIXED64:
                readDouble();
                return;
            case MessageWriter.LENGTH_DELIMITED:
                readLengthDelimited();
                return;
            default:
                throw new IOException("Unknown wire type " + wireType + " in tag " + tag);
        }
    }

    private byte[] readLengthDelimited() throws IOException {
        expect(MessageWriter.LENGTH_DELIMITED);
        long length = readVarint(in.read());
        // A varint whose top bit is set reads as negative. Both bounds are checked before
        // allocating, so no more than MAX_LENGTH bytes (16 MiB) are ever allocated for one value.
        if (length < 0 || length > MAX_LENGTH) {
            throw new IOException("Bad length " + length + " in tag " + tag);
        }
        byte[] bytes = new byte[(int) length];
        int done = 0;
        while (done < bytes.length) {
            int n = in.read(bytes, done, bytes.length - done);
            if (n < 0) {
                throw new EOFException("Tag " + tag + " is cut short");
            }
            done += n;
        }
        return bytes;
    }

    private void expect(int expected) throws IOException {
        if (!valuePending) {
            throw new IllegalStateException("Tag " + tag + " is already read");
        }
        if (wireType != expected) {
            throw new IOException("Tag " + tag + " has wire type " + wireType + ", not " + expected);
        }
        valuePending = false;
    }

    private int readByte() throws IOException {
        int b = in.read();
        if (b < 0) {
            throw new EOFException("Message is cut short");
        }
        return b;
    }

    /** Reads a varint whose first byte (or -1 at the end) has already been taken. */
    private long readVarint(int first) throws IOException {
        if (first < 0) {
            throw new EOFException("Message is cut short");
        }
        long value = first & 0x7F;
        int shift = 7;
        int b = first;
        while ((b & 0x80) != 0) {
            // Each byte adds seven bits, low group first; for example, bytes 0xAC 0x02 give 0x2C |
            // 2 << 7 = 300. The check allows ten bytes (shifts up to 63) and throws before reading
            // an eleventh.
            if (shift > 63) {
                throw new IOException("Varint too long");
            }
            b = readByte();
            value |= (long) (b & 0x7F) << shift;
            shift += 7;
        }
        return value;
    }
}
