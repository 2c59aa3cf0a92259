package aw

import mn.ColorAttribute
import mn.StrikethroughAttribute
import mn.TextStyleAttribute
import mn.ThemeColorAttribute
import mn.UnderlineAttribute

/**
 * Orders the style attributes of a text run (kind 0): the text appearance first, so the colour
 * and line attributes after it win over its colour; attributes of the same type keep their order.
 */
class SpanAttributeComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = rank(a).compareTo(rank(b))

    private fun rank(attribute: Any?): Int = when (attribute) {
        is TextStyleAttribute -> 0
        is ColorAttribute -> 1
        is ThemeColorAttribute -> 2
        is UnderlineAttribute -> 3
        is StrikethroughAttribute -> 4
        else -> 5
    }
}
