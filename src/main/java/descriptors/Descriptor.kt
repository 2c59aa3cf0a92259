package descriptors

/**
 * Describes the serial form of a type: its serial name (elements are described by their own
 * descriptors).
 */
interface Descriptor {
    fun serialName(): String
}
