package mn

/**
 * Underlines a run.
 */
object UnderlineAttribute {
    override fun toString(): String = "UnderlineAttribute"
}
