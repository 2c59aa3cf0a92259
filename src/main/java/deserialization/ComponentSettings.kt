package deserialization

/**
 * Options of metadata deserialization; [DEFAULT] keeps every option at its usual value.
 */
class ComponentSettings private constructor() {
    companion object {
        @JvmField
        val DEFAULT = ComponentSettings()
    }
}
