package selection

/** Holds the value selected now; a filter on it lets through only values that differ from it. */
class SelectionFilter {
    @JvmField
    var selected: Any? = null
}
