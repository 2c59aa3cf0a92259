package dns;

public final class DnsBufferReader {
    public final byte[] data;
    /**
     * Index of the next byte to read. Reads advance it in place.
     */
    public int position;

    /** Buffer reader, starts at the given position */
    public DnsBufferReader(int position, byte[] data) {
        this.data = data;
        this.position = position;
    }

    /** Buffer reader, starts with 0 position */
    public DnsBufferReader(byte[] data) {
        this.data = data;
        this.position = 0;
    }

    /** Reads a big-endian 16-bit value and advances the position by two bytes. */
    public static short readUnsignedShort(DnsBufferReader reader) {
        // Example: bytes 0x01, 0x02 give 0x0102 (258), and position moves from p to p + 2.
        return (short) (((reader.data[reader.position++] & 0xFF) << 8)
                | ((reader.data[reader.position++]) & 0xFF));
    }
}
