package descriptors

/**
 * Kind of a descriptor whose serializer is picked at run time (from the serializers module or the
 * actual class of the value), such as the value element of a polymorphic class.
 */
class ContextualKind private constructor() {
    override fun toString(): String = "CONTEXTUAL"

    companion object {
        @JvmField
        val instance = ContextualKind()
    }
}
