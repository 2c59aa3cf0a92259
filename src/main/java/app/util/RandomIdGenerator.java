package app.util;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public final class RandomIdGenerator {
    public static final byte VERSION_FLAG = Byte.parseByte("01110000", 2);
    // Mask that keeps the lowest nibble.
    public static final byte LOW_NIBBLE_MASK = Byte.parseByte("00001111", 2);

    public static String generateId() {
        UUID uuid = UUID.randomUUID();
        // Sixteen bytes hold the UUID and the seventeenth is a spare slot for the original first
        // byte.
        ByteBuffer buffer = ByteBuffer.wrap(new byte[17]);
        buffer.putLong(uuid.getMostSignificantBits());
        buffer.putLong(uuid.getLeastSignificantBits());
        byte[] uuidBytes = buffer.array();
        // Copy the first byte into the spare last slot, then replace its high bits with the fixed prefix.
        byte temp = uuidBytes[0];
        uuidBytes[16] = temp;
        // & binds tighter than |, so the low nibble is kept and 0x70 is ORed over the cleared high
        // bits.
        temp = (byte) (temp & LOW_NIBBLE_MASK | VERSION_FLAG);
        uuidBytes[0] = temp;
        // Flags 11 are URL_SAFE, NO_WRAP and NO_PADDING together; 17 bytes encode to 23
        // characters.
        String reducedId = new String(android.util.Base64.encode(uuidBytes, 11), Charset.defaultCharset());
        // Keeps 22 characters, 132 of the 136 encoded bits.
        return reducedId.substring(0, 22);
    }
}
