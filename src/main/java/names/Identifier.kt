package names

/**
 * A simple name read from class metadata: one identifier such as a member, parameter or
 * annotation-argument name.
 */
class Identifier(private val name: String) {

    fun asString(): String = name

    override fun equals(other: Any?): Boolean = other is Identifier && other.name == name

    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = name
}
