package widgets

/** A list view of a sections screen. */
interface ListView {
    /** Scrolls the list so that [item] is in view. */
    fun showItem(item: Any?)
}
