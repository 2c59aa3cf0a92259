package fonts

/**
 * A generic font family the platform resolves by name, such as "sans-serif" or "serif".
 */
class ServiceClient(val name: String) {
    override fun toString(): String = name
}
