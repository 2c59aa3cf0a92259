package selection

/** Holds the value selected now; a filter on it lets through only values that differ from it. */
class SelectionFilter() : p60.i_2<Any?> {
    @JvmField
    var selected: Any? = null

    /** The filter the top-up presenter makes for a method list (kinds 21-26), none selected yet. */
    constructor(kind: Int) : this()

    override fun test(value: Any?): Boolean = !java.util.Objects.equals(value, selected)
}
