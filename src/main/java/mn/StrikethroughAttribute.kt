package mn

/**
 * Strikes a run through.
 */
object StrikethroughAttribute {
    override fun toString(): String = "StrikethroughAttribute"
}
