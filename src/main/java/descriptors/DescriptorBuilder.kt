package descriptors

/**
 * Collects the elements and annotations of a class descriptor while it is being built.
 */
class DescriptorBuilder(@JvmField val serialName: String) {
    @JvmField
    var annotations: List<*> = emptyList<Any?>()

    @JvmField
    val elementNames = ArrayList<String>()

    @JvmField
    val elementDescriptors = ArrayList<Descriptor>()

    companion object {
        /** Adds one element; names must be unique within the class. */
        @JvmStatic
        fun addElement(builder: DescriptorBuilder, name: String, descriptor: Descriptor) {
            require(name !in builder.elementNames) {
                "Element with name '$name' is already registered in ${builder.serialName}"
            }
            builder.elementNames.add(name)
            builder.elementDescriptors.add(descriptor)
        }
    }
}
