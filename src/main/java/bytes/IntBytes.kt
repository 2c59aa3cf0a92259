package bytes

/** Int to bytes conversion. */
object IntBytes {
    /** The four bytes of [value], most significant first (big-endian). */
    @JvmStatic
    fun toBytes(value: Int): ByteArray = byteArrayOf(
        (value ushr 24).toByte(),
        (value ushr 16).toByte(),
        (value ushr 8).toByte(),
        value.toByte()
    )
}
