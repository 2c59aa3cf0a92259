package providers

/**
 * A lazy supplier of a screen part that needs nothing from the screen; kind picks the part.
 * AuthActivity makes kind 26 (its company supplier) but never reads it, so what that kind supplies
 * is not known and it has no case here.
 */
class ProviderFactory(@JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = throw IllegalStateException("Unknown provider kind $kind")
}
