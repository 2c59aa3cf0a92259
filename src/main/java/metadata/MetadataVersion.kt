package metadata

/**
 * The version of the Kotlin metadata format a class was written with, as its numbers
 * (major, minor, patch).
 */
class MetadataVersion(vararg val numbers: Int) {

    override fun toString(): String = numbers.joinToString(".")

    companion object {
        /** The version this reader understands, used when a lookup does not name one. */
        @JvmField
        val DEFAULT = MetadataVersion(1, 9, 0)
    }
}
