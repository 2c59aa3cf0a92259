package mn

import spans.StyledTextRun

/**
 * A text made of runs, each with its own style attributes; shown by joining the runs in order.
 */
class StyledText(@JvmField val spans: List<StyledTextRun>) {
    override fun toString(): String = spans.joinToString("") { it.text }
}
