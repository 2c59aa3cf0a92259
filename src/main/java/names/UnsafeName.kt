package names

/**
 * The text of a dotted name as written, without any check; the empty text is the root package.
 */
class UnsafeName(@JvmField val text: String) {

    fun isRoot(): Boolean = text.isEmpty()

    override fun toString(): String = text
}
