package params

/**
 * Extra request parameters that are merged into the parameters of a payment element.
 */
interface ParamsData {
    /** The parameters as a map of name to value. */
    fun toMap(): Map<String, Any?>
}
