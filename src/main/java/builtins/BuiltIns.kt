package builtins

/**
 * The built-in types of the Kotlin type system (Any, Nothing, Unit and the primitives), by their
 * class names, for the type checks that compare against them.
 */
open class BuiltIns {
    /** True for the class name of a built-in type, such as "kotlin.Any". */
    open fun isBuiltIn(className: String): Boolean = className in NAMES

    companion object {
        private val NAMES = setOf(
            "kotlin.Any", "kotlin.Nothing", "kotlin.Unit", "kotlin.Boolean", "kotlin.Char",
            "kotlin.Byte", "kotlin.Short", "kotlin.Int", "kotlin.Long", "kotlin.Float",
            "kotlin.Double", "kotlin.String", "kotlin.Array"
        )
    }
}
