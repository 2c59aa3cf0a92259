package layout

/** Orders of layout nodes. */
object NodeComparators {
    /** Shallower nodes first; nodes at the same depth in a fixed but arbitrary order. */
    @JvmField
    val depth: Comparator<LayoutNode> = Comparator { a, b ->
        val byDepth = a.depth.compareTo(b.depth)
        if (byDepth != 0) byDepth else System.identityHashCode(a).compareTo(System.identityHashCode(b))
    }
}
