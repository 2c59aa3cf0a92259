package node

import scroll.NestedScrollNode

/** Walks the nested scroll chain. */
object NodeTree {
    /** The nearest attached ancestor of node, or null when it has none. */
    @JvmStatic
    fun findAncestor(node: NestedScrollNode): NestedScrollNode? {
        var current = node.parentNode
        while (current != null) {
            if (current.isAttached) {
                return current
            }
            current = current.parentNode
        }
        return null
    }
}
