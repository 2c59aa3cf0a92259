package names

/**
 * Names one class: its package and its dotted name inside the package. Local classes (local and
 * anonymous ones) are marked, as they cannot be found by name.
 */
class ClassId(
    @JvmField val packageFqName: FqName,
    @JvmField val relativeClassName: FqName,
    @JvmField val isLocal: Boolean,
) {

    override fun equals(other: Any?): Boolean =
        other is ClassId && other.packageFqName == packageFqName &&
            other.relativeClassName == relativeClassName && other.isLocal == isLocal

    override fun hashCode(): Int = (packageFqName.hashCode() * 31 + relativeClassName.hashCode()) * 31 + isLocal.hashCode()

    /** The package with slashes, then the class name: `a/b/Outer.Inner`. */
    override fun toString(): String {
        val pkg = packageFqName.unsafeName.text.replace('.', '/')
        return if (pkg.isEmpty()) relativeClassName.toString() else "$pkg/$relativeClassName"
    }
}
