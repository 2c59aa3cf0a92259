package builtins

/** Serializes an object declaration: there is one [instance], written as an empty structure. */
class SingletonSerializer(
    @JvmField val serialName: String,
    @JvmField val instance: Any,
    @JvmField val annotations: List<*>
)
