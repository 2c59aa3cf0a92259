package names

/**
 * A dotted name: a package such as `a.b`, or a class name inside its package such as
 * `Outer.Inner`. The empty name is the root package.
 */
class FqName(text: String) {

    @JvmField
    val unsafeName = UnsafeName(text)

    override fun equals(other: Any?): Boolean = other is FqName && other.unsafeName.text == unsafeName.text

    override fun hashCode(): Int = unsafeName.text.hashCode()

    override fun toString(): String = unsafeName.text
}
