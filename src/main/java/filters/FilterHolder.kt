package filters

/**
 * Holds the filter of an input; while filter is null every value passes.
 */
class FilterHolder {
    @JvmField
    var filter: InputFilter? = null
}
