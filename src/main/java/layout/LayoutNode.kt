package layout

/** A node of the layout tree: attached while it is part of the tree, at its depth from the root. */
interface LayoutNode {
    val depth: Int

    fun isAttached(): Boolean
}
