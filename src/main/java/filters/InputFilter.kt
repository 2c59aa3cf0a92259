package filters

/**
 * Decides whether a value may pass, such as a typed character or a picked item.
 */
fun interface InputFilter {
    fun accept(value: Any?): Boolean
}
