package factories

/**
 * Builds a default value on first use of a lazy field. Kind 28 is the empty handler map of the
 * push navigation, as large as its eager form.
 */
class DefaultValueFactory(@JvmField val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        28 -> HashMap<Any?, Any?>(16, 1.0f)
        else -> throw IllegalStateException("No default value of kind $kind")
    }
}
