package factories

/**
 * The lambda a selection owner (kind 3) or selection node (kind 5) hands out so that the
 * selection can reach it later: it gives back that owner.
 */
class OwnerLambda(@JvmField val owner: Any, @JvmField val kind: Int) : () -> Any {

    override fun invoke(): Any = owner
}
