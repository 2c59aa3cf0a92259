package builtins

import descriptors.Descriptor

/** The descriptor of a class whose serializer was generated: its elements' names and descriptors, in order. */
class GeneratedDescriptor(
    private val name: String,
    @JvmField val elementNames: Array<String>,
    private val elementDescriptors: Array<Descriptor>
) : Descriptor {
    override fun serialName(): String = name

    fun elementDescriptorAt(index: Int): Descriptor = elementDescriptors[index]
}
