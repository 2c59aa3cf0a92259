/*
 * Checks that reading an unsigned short takes two bytes big-endian from the reader's position and
 * moves that position on by two.
 */
package dns

import org.junit.Assert.assertEquals
import org.junit.Test

class DnsBufferReaderTest {
    @Test
    fun readsBigEndianShortsAndAdvances() {
        val reader = DnsBufferReader(1, byteArrayOf(0x7f, 0x01, 0x02, 0xff.toByte(), 0xfe.toByte()))
        // Bytes 0x01 and 0x02 give 0x0102 and leave position 3, so the reader starts at index 1,
        // past 0x7f.
        assertEquals(0x0102.toShort(), DnsBufferReader.readUnsignedShort(reader))
        assertEquals(3, reader.position)
        // the high byte is not sign-extended into the low one
        assertEquals(0xfffe.toShort(), DnsBufferReader.readUnsignedShort(reader))
        assertEquals(5, reader.position)
    }
}
