package descriptors

/**
 * A class descriptor made from a [DescriptorBuilder]: the serial name, its kind and the elements
 * that were added, in order.
 */
class BuiltDescriptor(
    private val name: String,
    @JvmField val kind: Any,
    builder: DescriptorBuilder
) : Descriptor {
    @JvmField
    val annotations: List<*> = builder.annotations

    @JvmField
    val elementNames: Array<String> = builder.elementNames.toTypedArray()

    @JvmField
    val elementDescriptors: Array<Descriptor> = builder.elementDescriptors.toTypedArray()

    override fun serialName(): String = name

    /** For example "Point(x: kotlin.Int, y: kotlin.Int)". */
    override fun toString(): String =
        elementNames.indices.joinToString(", ", "$name(", ")") {
            elementNames[it] + ": " + elementDescriptors[it].serialName()
        }
}
