package bytes

/** Byte array helpers. */
object ByteArrays {
    /** The arrays one after another; a null array adds nothing. */
    @JvmStatic
    fun concat(vararg parts: ByteArray?): ByteArray {
        val out = java.io.ByteArrayOutputStream()
        for (part in parts) {
            if (part != null) out.write(part)
        }
        return out.toByteArray()
    }
}
